/*
* Stand-in for the TRAMO forecasting program, which runs on Windows only.
* Called as: tramo.exe -i INPUT -o FOLDER -OF NAME
* It reads TRAMO's input file as GIFT writes it, fits a least-squares linear
* trend plus one mean per period of the year, forecasts NPRED steps and writes
* FOLDER + NAME + ".out" in the layout of TRAMO's output that GIFT reads.
*/
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tramo {

    public static void main(String[] args) throws IOException {
        String input = "", folder = "", name = "";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("-i")) input = args[i + 1];
            if (args[i].equals("-o")) folder = args[i + 1];
            if (args[i].equals("-OF")) name = args[i + 1];
        }
        BufferedReader in = new BufferedReader(new FileReader(input));
        String title = in.readLine();
        String[] head = in.readLine().trim().split(" +");
        int nz = Integer.parseInt(head[0]);
        int firstYear = Integer.parseInt(head[1]);
        int firstPeriod = Integer.parseInt(head[2]);
        int periods = Integer.parseInt(head[3]);
        double[] y = new double[nz];
        for (int t = 0; t < nz; t++) y[t] = Double.parseDouble(in.readLine().trim());
        String rest = "", line;
        while ((line = in.readLine()) != null) rest += line;
        in.close();
        Matcher m = Pattern.compile("NPRED=(\\d+)").matcher(rest);
        int npred = m.find() ? Integer.parseInt(m.group(1)) : 0;

        new File(folder).mkdirs();
        PrintWriter out = new PrintWriter(new FileWriter(folder + name + ".out"));
        out.println(" TRAMO stand-in: linear trend plus seasonal means");
        for (int i = 2; i <= 14; i++) out.println();
        if (nz < 2 * periods) {
            out.println(" ERROR");
            out.println();
            out.println(" Too few observations: " + nz + " given, at least two years ("
                    + 2 * periods + ") needed.");
            out.close();
            return;
        }
        out.println(" SERIES TITLE=" + title);

        // Per period of the year: count, mean of t and mean of y.
        int[] count = new int[periods];
        double[] meanT = new double[periods], meanY = new double[periods];
        for (int t = 0; t < nz; t++) {
            int p = (firstPeriod - 1 + t) % periods;
            count[p]++;
            meanT[p] += t;
            meanY[p] += y[t];
        }
        for (int p = 0; p < periods; p++) {
            meanT[p] /= count[p];
            meanY[p] /= count[p];
        }
        // The trend's slope from the deviations within each period.
        double sxy = 0, sxx = 0;
        for (int t = 0; t < nz; t++) {
            int p = (firstPeriod - 1 + t) % periods;
            sxy += (t - meanT[p]) * (y[t] - meanY[p]);
            sxx += (t - meanT[p]) * (t - meanT[p]);
        }
        double slope = sxy / sxx;
        double sse = 0;
        for (int t = 0; t < nz; t++) {
            int p = (firstPeriod - 1 + t) % periods;
            double e = y[t] - meanY[p] - slope * (t - meanT[p]);
            sse += e * e;
        }
        double variance = sse / Math.max(1, nz - periods - 1);

        out.println();
        out.println(" FORECASTS: ");
        out.println();
        out.println(" NZ= " + nz + " NPRED= " + npred);
        for (int t = nz; t < nz + npred; t++) {
            int offset = firstPeriod - 1 + t;
            int p = offset % periods;
            double forecast = meanY[p] + slope * (t - meanT[p]);
            double se = Math.sqrt(variance * (1 + 1.0 / count[p]
                    + (t - meanT[p]) * (t - meanT[p]) / sxx));
            out.println(String.format(Locale.ROOT, "%4d %4d %6d %16.6f %16.6f",
                    t + 1, p + 1, firstYear + offset / periods, forecast, se));
        }
        out.close();
    } // end main

} // end class Tramo
