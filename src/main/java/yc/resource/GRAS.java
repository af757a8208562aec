/*
 * Static helpers for loading resources and reading raw bytes that catch IOException themselves
 * instead of passing it on to the caller.
 */
package yc.resource;

import com.yc.framework.core.DeviceManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GRAS {

    public static InputStream getResourceAsStream(String path) {
        InputStream is = null;
        // Returns null when the device lookup throws, so callers must check the result.
        try {
            is = DeviceManager.device.getResourceAsStream(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /* 读取数据 */
    public static void read(DataInputStream in, byte[] b) {
        try {
            // readFully waits for all b.length bytes; reaching end of stream or hitting an error
            // returns here without any signal.
            in.readFully(b);
        } catch (IOException e) {
        }
    }

}
