/*
 * Copies the bytes of one file into another. copyFile opens a stream on each file and passes them
 * to copyStream, which moves the data in 4096-byte chunks and then flushes. Failures are printed
 * as stack traces and not thrown, so the caller gets no result either way.
 */
package com.bravotro.usage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileCopier {

    static void copyFile(File fromFile, File toFile) {
        // If the source file is missing, nothing happens and the destination is left as it is.
        if (fromFile.exists()) {
            FileInputStream fromStream = null;
            FileOutputStream toStream = null;

            if (!toFile.exists()) {
                try {
                    toFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                fromStream = new FileInputStream(fromFile);
                // FileOutputStream truncates an existing destination, so the copy replaces its
                // contents instead of appending to them.
                toStream = new FileOutputStream(toFile);
                copyStream(fromStream, toStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each close has its own try block, so a failure closing one stream still lets the
                // other close. The null checks cover the case where opening a stream threw.
                if (fromStream != null) {
                    try {
                        fromStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (toStream != null) {
                    try {
                        toStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int nRead = 0;
        // read returns -1 at end of stream, which ends the loop. For example, a 10000-byte file is
        // read as 4096, 4096 and then 1808 bytes.
        while ((nRead = input.read(buffer)) > 0) {
            output.write(buffer, 0, nRead);
        }
        output.flush();
    }
}
