/*
 * Reads total memory once from /proc/meminfo and caches it in a static field. The file is scanned
 * line by line until the MemTotal line, whose kilobyte figure is converted to megabytes.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class MemoryInfo {
    public static int totalMemoryMb;

    // Total RAM in MB taken from the MemTotal line of /proc/meminfo; cached once known
    public static int getTotalMemoryMb(){
        // Only a positive result is treated as cached, so a failed read returning 0 is retried on
        // the next call.
        if(totalMemoryMb > 0)
            return totalMemoryMb;
        int memory = 0;
        BufferedReader bufferedReader = null;
        try{
            FileReader fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader,8192);
            while(true){
                String readLine = bufferedReader.readLine();
                if(readLine == null){
                    break;
                }
                int indexOf = readLine.indexOf("MemTotal:");
                if(-1 != indexOf){
                    String substring = readLine.substring(indexOf+"MemTotal:".length());
                    String trim = substring.trim();
                    if(trim != null && trim.length() != 0 && trim.contains("k")){
                        // The number before the first "k" is taken, e.g. "3923456 kB" gives
                        // 3923456, and integer division by 1024 gives 3831.
                        String substring2 = trim.substring(0,trim.indexOf("k"));
                        memory = Integer.parseInt(substring2.trim()) / 1024;
                    }
                    break;
                }
            }
        }catch(IOException e){
            e.printStackTrace();
        }catch(Throwable th){
            // A non-numeric value throws NumberFormatException, caught here, leaving the result at
            // 0.
            th.printStackTrace();
        }
        finally{
            if(bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
        }
        totalMemoryMb = memory;
        return totalMemoryMb;
    }

}
