/*
* Stand-in for Java's JDBC-ODBC bridge, which left the JDK with version 8.
* Like ODBC's list of data sources, it looks the data source name of a
* "jdbc:odbc:DSN" URL up in odbc.properties in the working directory, one
* line "DSN=JDBC URL" each, and hands the connection to that URL's driver.
*/
package sun.jdbc.odbc;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String dsn = url.substring(PREFIX.length());
        Properties sources = new Properties();
        try {
            FileInputStream in = new FileInputStream("odbc.properties");
            sources.load(in);
            in.close();
        } catch (IOException e) {
            throw new SQLException("Data source name not found: " + dsn + " (no odbc.properties)");
        }
        String target = sources.getProperty(dsn);
        if (target == null) {
            throw new SQLException("Data source name not found: " + dsn);
        }
        // User and password are handed on only where they are given.
        Properties login = new Properties();
        String[] keys = {"user", "password"};
        for (int i = 0; i < keys.length; i++) {
            String value = info.getProperty(keys[i], "");
            if (value.length() > 0) login.setProperty(keys[i], value);
        }
        return DriverManager.getConnection(target.trim(), login);
    } // end connect

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

} // end class JdbcOdbcDriver
