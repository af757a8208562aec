/*
 * Singleton that finds a MIDlet in the Android host, launches it and tracks its lifecycle.
 * requestMIDletLauncher parses the manifest asset into two maps: MIDlet names to class names, and
 * all other attributes. It then launches the single entry or shows a chooser. launchMIDlet
 * instantiates the class by reflection, and startMIDlet calls startApp. Flags guard the pause,
 * resume and destroy notifications so each fires once per transition, and each step forwards an
 * event to FeatureManager. setJoyLibActivity must run before the launcher and exit methods, which
 * use that proxy.
 */
package com.yc.framework.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.yc.framework.R;
import com.yc.framework.plugin.gcf.util.SMSRecvListener;
import com.yc.framework.util.AndroidActivityProxy;
import com.yc.framework.util.MIDletAccess;
import com.yc.framework.util.PlatformRequestListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

public final class JavaApplicationManager {
    public static final String LOG_TAG = "JAM";

    private static JavaApplicationManager jam;

    /**
     * When false, a chosen MIDlet is only stored, and launching waits for the public
     * launchMIDlet().
     */
    private boolean autoLaunch = true;
    private boolean paused = false;
    /**
     * Starts true, so notifyDestroyed skips destroyApp until a MIDlet has been launched.
     */
    private boolean destroyed = true;

    private String targetLaunchMIDletName;
    /**
     * Insertion order follows the manifest, so the chooser lists MIDlets in file order.
     */
    private Map<String, String> midlets = new LinkedHashMap<String, String>();
    /**
     * Holds every non-MIDlet manifest key, which getAppProperty serves back to MIDlets.
     */
    private Map<String, String> jad = new LinkedHashMap<String, String>();

    private AndroidActivityProxy joylibActivity;
    private MIDletAccess currentMIDlet;
    private PlatformRequestListener platformRequestListener;
    private SMSRecvListener smsRecvListener;

    private JavaApplicationManager() {
    }

    public static final JavaApplicationManager getInstance() {
        if (jam == null)
            jam = new JavaApplicationManager();

        return jam;
    }

    /**
     * Request A MIDlet Launcher
     */
    public void requestMIDletLauncher() {
        InputStream is = null;
        try {
            is = joylibActivity.getActivity().getAssets().open("META-INF/MANIFEST.MF");
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            while (true) {
                String line = br.readLine();
                if (line == null)
                    break;
                line.trim();
                // Lines without a colon, such as blank lines, are skipped. The first colon splits
                // key from value, so a value may itself contain colons.
                int pos = line.indexOf(':');
                if (pos > -1) {
                    String midletKey = line.substring(0, pos).trim();
                    String midletValue = line.substring(pos + 1).trim();
                    // Matches keys such as MIDlet-1 or MIDlet-2. Because a digit must follow the
                    // dash, MIDlet-Name and MIDlet-Version go to the attribute map instead.
                    if (Pattern.compile("\\bMIDlet-\\d").matcher(line).find()) {
                        // An entry reads name, icon, class. For "Game, /i.png, com.x.Main" the
                        // first and last commas give name Game and class com.x.Main. A repeated
                        // name replaces the earlier class.
                        int p1 = midletValue.indexOf(',');
                        int p2 = midletValue.lastIndexOf(',');
                        if (p1 > -1 && p2 > -1) {
                            String midletName = midletValue.substring(0, p1).trim();
                            String midletIcon = midletValue.substring(p1 + 1, p2).trim();
                            String midletClass = midletValue.substring(p2 + 1).trim();
                            midlets.put(midletName, midletClass);
                        }
                    } else {
                        jad.put(midletKey, midletValue);
                    }
                }
            }

            if (midlets.isEmpty()) {
                Toast.makeText(joylibActivity.getActivity(), R.string.no_midlet_found, Toast.LENGTH_LONG).show();
            } else {
                if (midlets.size() == 1) {
                    // The map values are class names, so this stores the class to launch, not the
                    // display name.
                    targetLaunchMIDletName = (String) midlets.values().toArray()[0];
                    if (isAutoLaunch())
                        launchMIDlet(targetLaunchMIDletName);
                } else {
                    final String[] midletNames = new String[midlets.keySet().size()];
                    midlets.keySet().toArray(midletNames);
                    AlertDialog.Builder builder = new AlertDialog.Builder(joylibActivity.getActivity());
                    builder.setTitle("");
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // The clicked index maps back through the name array to that MIDlet's
                            // class name.
                            targetLaunchMIDletName = midlets.get(midletNames[item]);
                            if (isAutoLaunch())
                                launchMIDlet(targetLaunchMIDletName);
                        }
                    };
                    builder.setItems(midletNames, listener);
                    builder.create().show();
                }
            }
        } catch (IOException e) {
            joylibActivity.makeToast("", 2000);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Launch Current MIDlet That Found
     */
    public void launchMIDlet() {
        if (targetLaunchMIDletName != null) {
            launchMIDlet(targetLaunchMIDletName);
        }
    }

    /**
     * The class needs a public no-argument constructor. Any failure, including a class that is not
     * a MIDlet, shows the exception text in a toast and skips startMIDlet.
     */
    private void launchMIDlet(String midletClass) {
        try {
            Class aClass = Class.forName(midletClass);
            MIDlet midlet = (MIDlet)aClass.newInstance();
            currentMIDlet = midlet.getMidletAccess();

            // Event 10 is sent before startApp. Clearing destroyed lets a later notifyDestroyed
            // call destroyApp.
            FeatureManager.onEvent(10, midlet);
            destroyed = false;
        } catch (Exception e) {
            joylibActivity.makeToast(e.toString(), 0);
            return;
        }

        startMIDlet(currentMIDlet);
    }

    /**
     * The class argument is ignored; each lookup goes through the device built by
     * DeviceManager.loadDevice, which must have run first.
     */
    public static InputStream getResourceAsStream(Class orig, String filename) throws IOException {
        return DeviceManager.device.getResourceAsStream(filename);
    }

    /**
     * One shared 100-element array of zeros. Every caller gets this same instance, so a write by
     * one caller is seen by all.
     */
    private static final int[] nullArray = new int[100];

    public static int[] getNullArray() {
        return nullArray;
    }

    public static final void notifyGC() {
        DeviceManager.device.onGC();
    }

    public void initRMS(Activity context) {
        RecordStore.initRecordStore(context);
    }

    /**
     * Also replaces currentMIDlet, so it can start a MIDlet built elsewhere. A null argument does
     * nothing and still returns true. The method returns false only when startApp throws, and then
     * event 11 is not sent.
     */
    public boolean startMIDlet(MIDletAccess midlet) {
        try {
            if (midlet != null) {
                currentMIDlet = midlet;
                midlet.startApp();
                FeatureManager.onEvent(11, currentMIDlet);
            }
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The midlet argument is unused: all MIDlets share one attribute map, and a missing key gives
     * null.
     */
    public final String getAppProperty(MIDletAccess midlet, String key) {
        return (String)jad.get(key);
    }

    public final void addAppProperty(String key, String value) {
        jad.put(key, value);
    }

    public final void notifyDestroyed() {
        try {
            // Setting the flag before destroyApp means a nested call from inside destroyApp does
            // nothing.
            if (currentMIDlet != null && !destroyed) {
                destroyed = true;
                currentMIDlet.destroyApp(true);
                FeatureManager.onEvent(14, currentMIDlet);
            }

            // Both maps are cleared even when no MIDlet ran, so the next manifest parse starts
            // empty. If destroyApp throws, the clearing is skipped.
            jad.clear();
            midlets.clear();
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
        }
    }

    public final void notifyExit() {
        joylibActivity.safeExit();
    }

    public final void notifyPaused() {
        // Repeated pause calls are ignored until a resume clears the flag. With no MIDlet loaded,
        // nothing happens.
        if (currentMIDlet != null && !paused) {
            paused = true;
            // 暂停服务
            FeatureManager.onEvent(12, currentMIDlet);

            if (DeviceManager.device.getCurrentDisplayable() != null) {
                DeviceManager.device.hideNotify();
            }
        }
    }

    public final void notifyResumed() {
        if (currentMIDlet != null && paused) {
            paused = false;
            // 通知服务
            FeatureManager.onEvent(13, currentMIDlet);

            Displayable displayable = DeviceManager.device.getCurrentDisplayable();
            // Focus returns to the current screen's view before showNotify so that view receives
            // input again.
            if (displayable != null && displayable.getView() != null) {
                displayable.getView().requestFocus();
                DeviceManager.device.showNotify();
            }
        }
    }

    /**
     * With no listener set, the request is reported as unhandled.
     */
    public final boolean platformRequest(String URL) throws ConnectionNotFoundException {
        return platformRequestListener != null ? platformRequestListener.platformRequest(URL) : false;
    }

    public MIDletAccess getCurrentMIDlet() {
        return currentMIDlet;
    }

    public void setCurrentMIDlet(MIDletAccess currentMIDlet) {
        this.currentMIDlet = currentMIDlet;
    }

    public void setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
    }

    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    /**
     * The value is stored as the proxy type, so StartActivity must implement AndroidActivityProxy.
     */
    public void setJoyLibActivity(StartActivity joylibActivity) {
        this.joylibActivity = joylibActivity;
    }

    public AndroidActivityProxy getAndroidActivityProxy() {
        return joylibActivity;
    }

    public void setPlatformRequestListener(PlatformRequestListener platformRequestListener) {
        this.platformRequestListener = platformRequestListener;
    }

    public PlatformRequestListener getPlatformRequestListener() {
        return this.platformRequestListener;
    }

    public void setSmsRecvListener(SMSRecvListener l) {
        this.smsRecvListener = l;
    }

    public SMSRecvListener getSmsRecvListener() {
        return this.smsRecvListener;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
