import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// The Follmi record of riverine phosphate input (follmi.dat beside this class), read by the
// phosphorus and nitrogen-phosphorus models
public class FollmiRecord {

    // reads the 1001 values of the record, mol P m-2 y-1
    public static double[] read() {
        double[] data = new double[1001];
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(FollmiRecord.class.getResourceAsStream("/follmi.dat")));
            for (int i = 0; i < data.length; i++) {
                data[i] = Double.parseDouble(in.readLine().trim());
            }
            in.close();
        } catch (IOException e) {
            System.out.println("I/O Exception: " + e);
        }
        return data;
    }
}
