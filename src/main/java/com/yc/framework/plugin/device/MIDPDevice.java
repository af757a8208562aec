/*
 * Adapts a MIDP application to an Android activity. At creation it reads configuration properties,
 * allocates a shared RGB_565 off-screen bitmap with its Graphics, and pushes whole or partial
 * regions of that bitmap to the surface view on repaint. It builds images from resources, streams,
 * byte arrays, pixel arrays and transformed regions, creates media players from assets or copied
 * streams, and opens connections chosen by URL scheme. Key and pointer events are translated
 * through a name-to-code table filled from properties and forwarded to the current Displayable,
 * while two bit masks track held keys. onCreate must run first, since it sets jam, droidlibView
 * and screenBuffer, which most other methods read.
 */
package com.yc.framework.plugin.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import com.yc.framework.core.FeatureManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.YiCaiGameView;
import com.yc.framework.plugin.Device;
import com.yc.framework.plugin.device.util.AndroidDisplayGraphics;
import com.yc.framework.plugin.device.util.AndroidFontManager;
import com.yc.framework.plugin.device.util.AndroidImmutableImage;
import com.yc.framework.plugin.device.util.AndroidMediaPlayer;
import com.yc.framework.plugin.device.util.AndroidMutableImage;
import com.yc.framework.plugin.device.util.NullPlayer;
import com.yc.framework.plugin.gcf.AndroidFileConnection;
import com.yc.framework.plugin.gcf.AndroidHttpConnection;
import com.yc.framework.plugin.gcf.AndroidMessageConnection;
import com.yc.framework.plugin.gcf.AndroidSocketConnection;
import com.yc.framework.util.AndroidActivityProxy;
import com.yc.framework.util.NamedAndSpecialKeys;
import com.yc.framework.util.Rect;
import com.yc.framework.util.SurfaceUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class MIDPDevice implements Device,NamedAndSpecialKeys,Runnable {
	
	/**
	 * Prefix of the temporary media files written by createPlayer(InputStream, String); with
	 * tempCount and an extension it forms names such as "temp3.mid".
	 */
	public static final String MEDIA_TEMP_FILE = "temp";
	/**
	 * Shared off-screen bitmap, replaced by initScreenBuffers and handed to
	 * YiCaiGameView.virtualScreen in onCreate; getWidth and getHeight report its size.
	 */
	public static Bitmap screenBuffer;
	public static Graphics graphics;
	/**
	 * Set by initProperties from screen.width and screen.height, or from the default display size,
	 * and then used by onCreate to size screenBuffer.
	 */
	public static int width, height;
	
	/**
	 * Reused by repaintClip so a partial update allocates nothing; the daemon thread in run also
	 * passes it, so it holds the most recent partial clip.
	 */
	private static final Rect tempClip = new Rect();
	/**
	 * Numbers the temporary media files; it wraps from 20 back to 0, so at most 20 names are
	 * reused in turn.
	 */
	private int tempCount = 0;
	private int gcCount = 0;
	
    private boolean hasPointerEvents = false;
    public boolean isColor = true;
    public int numAlphaLevels = 256;
    public int numColors = 256;
    private boolean hasRepeatEvents = false;
    private boolean fullScreenMode = true;
    private boolean hasPointerMotionEvents = true;
    /**
     * Default interval reported by getKeyInterval, overridden by the key.interval property.
     */
    public int key_interval = 200;
    /**
     * initVolume is restored in onDestroy; currentVolume survives mute so that unmute can restore
     * it.
     */
    private int initVolume , currentVolume;
    /**
     * When false, setDeviceVolume ignores the requested level and uses only 0 or half the stream
     * maximum.
     */
    private boolean volumeControl = true;
    private boolean mute;
    /**
     * Volatile because the daemon loop in run reads these fields while other threads clear or
     * reset them.
     */
    private volatile boolean repaintDaemon = false;
    private volatile int daemonCount = 0;

    /**
     * Maps key names to key codes, filled from key.* properties. Methods that unbox get() need an
     * entry for each name they read, because unboxing a missing value throws NullPointerException.
     */
    private static final HashMap<String, Integer> KEY_NAME_AND_CODE = new HashMap<String, Integer>(
            NAME_KEYS.length);
    /**
     * Game-action mask built by keyInput and passed to GameCanvas.setKeyStates.
     */
    private int gameCanvas_keyState;
    /**
     * Physical-key mask maintained by mapAllKeyState and returned by getActualKeyState.
     */
    private int actualKeyState;
    
    private SurfaceUpdater droidlibView;
	private JavaApplicationManager jam ;
	
	@Override
	public String getName() {
		return "MIDPDevice";
	}

	@Override
	public void onCreate(Properties p) {
		// jam is assigned first because repaintClip and repaint read its paused and destroyed
		// flags.
		jam = JavaApplicationManager.getInstance();
		// Records the music stream volume before any change, so that onDestroy can put it back.
		initVolume = jam.getAndroidActivityProxy().getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
		currentVolume = initVolume;
		droidlibView = new YiCaiGameView(JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity());
		// Properties must be read before the buffers are built, because they set the static width
		// and height used on the next line.
		initProperties(p);
		initScreenBuffers(MIDPDevice.width, MIDPDevice.height);
		deviceSpecifictionInit();
        // The view draws from the same bitmap that graphics writes to, so drawing needs no copy
        // step.
        YiCaiGameView.virtualScreen = screenBuffer;
        // repaintDaemon comes from the forceRepaint property; the thread is started only after the
        // buffer and view exist.
        if(repaintDaemon){
        	new Thread(this).start();
        }
        System.gc();
	}

	/**
	 * Reads the SIM state and adds the wireless.messaging.sms.smsc application property when the
	 * SIM is ready and a subscriber-id prefix matches one of the listed branches.
	 */
	private void deviceSpecifictionInit() {
		TelephonyManager tm = JavaApplicationManager.getInstance().getAndroidActivityProxy().getTelephonyManager();
		// get SIMState to check if there have a card
		int simStateCode = tm.getSimState();
		String imsi = null;
		String smsc = null;
		// the subscriber id is never read, so no SMS center is set here
		if (simStateCode == TelephonyManager.SIM_STATE_READY && imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				smsc = "+8613800100500";
			} else if (imsi.startsWith("46001")) {
				smsc = "+8613010112500";
			} else if (imsi.startsWith("46003")) {
				// no SMS center for this operator
			}
			// The last prefix branch leaves smsc null, so that operator gets no property.
			if (smsc != null) {
				JavaApplicationManager.getInstance().addAppProperty("wireless.messaging.sms.smsc", smsc);
			}
		}
	}
	
	  /**
	   * A malformed number leaves that setting at its current value, and the other settings are
	   * still read.
	   */
	  private void initProperties(Properties properties) {
	        // Any other unchecked exception ends reading at that point; settings read before it
	        // keep their new values and later ones keep their defaults.
	        try {
	            if (properties.containsKey("screen.fullscreen")) {
	                fullScreenMode = Boolean.parseBoolean(properties
	                        .getProperty("screen.fullscreen"));
	            }

	            if (properties.containsKey("screen.width")) {
	                // A screen.width that does not parse falls back to the default display width,
	                // the same value used when the key is absent.
	                width = parseIntOr(properties.getProperty("screen.width"), JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getWindowManager().getDefaultDisplay().getWidth());
	            }else{
	                width = JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getWindowManager().getDefaultDisplay().getWidth();
	            }
	            if (properties.containsKey("screen.height")) {
	                height = parseIntOr(properties.getProperty("screen.height"), JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getWindowManager().getDefaultDisplay().getHeight());
	            }else{
	            	height = JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getWindowManager().getDefaultDisplay().getHeight();
	            }

	            if (properties.containsKey("colorCount")) {
	                numColors = parseIntOr(properties.getProperty("colorCount"), numColors);
	            }
	            if (properties.containsKey("isColor")) {
	                isColor = Boolean.parseBoolean(properties.getProperty("isColor"));
	            }
	            
	            // touch_screen.drag is read only when touch_screen is present; otherwise
	            // hasPointerMotionEvents keeps its default of true.
	            if (properties.containsKey("touch_screen")) {
	            	hasPointerEvents = Boolean.parseBoolean(properties.getProperty("touch_screen"));
	                if(properties.containsKey("touch_screen.drag")){
	                	hasPointerMotionEvents = Boolean.parseBoolean(properties.getProperty("touch_screen.drag"));
	                }
	            }
	            if (properties.containsKey("keyRepeatEvents")) {
	            	hasRepeatEvents = Boolean.parseBoolean(properties.getProperty("keyRepeatEvents"));
	            }
	            if (properties.containsKey("alphaLevelCount")) {
	            	numAlphaLevels = parseIntOr((properties.getProperty("alphaLevelCount")), numAlphaLevels);
	            }
	            if(properties.containsKey("key.interval")){
	            	key_interval = parseIntOr(properties.getProperty("key.interval"), key_interval);
	            }
	            if(properties.containsKey("forceRepaint")){
	            	repaintDaemon = Boolean.parseBoolean(properties.getProperty("forceRepaint"));
	            }
	            // These write static fields of AndroidFontManager, so the sizes apply to every
	            // font created afterwards.
	            if( properties.containsKey("font.size.large") ) 
	            	AndroidFontManager.SIZE_LARGE = parseIntOr(properties.getProperty("font.size.large"), AndroidFontManager.SIZE_LARGE);
	            if( properties.containsKey("font.size.medium") )
	            	AndroidFontManager.SIZE_MEDIUM = parseIntOr(properties.getProperty("font.size.medium"), AndroidFontManager.SIZE_MEDIUM);
	            if( properties.containsKey("font.size.small") )
	            	AndroidFontManager.SIZE_SMALL = parseIntOr(properties.getProperty("font.size.small"), AndroidFontManager.SIZE_SMALL);
	            if(properties.containsKey("volumecontrol.enable")){
	            	volumeControl = Boolean.parseBoolean(properties.getProperty("volumecontrol.enable"));
	            }
	            
	            // Copies every property into the system properties. A non-String key or value
	            // throws here, and the outer catch then skips the key-mapping loops below.
	            for( Object key : properties.keySet() ){
	            	String value = properties.getProperty((String)key);
	            	System.setProperty((String)key, value);
	            }
	            
	            // key.0 to key.9 are stored under NUM_0 to NUM_9; for example key.5=53 stores
	            // NUM_5 -> 53. A value that does not parse is skipped without changing the map.
	            for( int i = 0 ; i < 10; i++ ){	
	            	if ( properties.containsKey("key." + i)) {
	            		try {
	            			int keyCode = Integer.parseInt( properties.getProperty("key." + i).trim());
	            			KEY_NAME_AND_CODE.put("NUM_" + i, keyCode);
	            		} catch (NumberFormatException e) {
	            		}
	            	}
	            }
	            
	            // Named keys use "key." plus the name, and the value is trimmed before parsing, so
	            // " -1 " is read as -1.
	            for( int i = 0 ; i < NAME_KEYS.length ; i++ ){	
	            	if ( properties.containsKey("key." + NAME_KEYS[i])) {
	            		try {
	            			int keyCode = Integer.parseInt( properties.getProperty("key." + NAME_KEYS[i]).trim());
	            			KEY_NAME_AND_CODE.put(NAME_KEYS[i], keyCode);
	            		} catch (NumberFormatException e) {
	            		}
	            	}
	            }

	            // Special keys follow the same rule; an entry set here overrides any earlier entry
	            // with the same name.
	            for( int i = 0 ; i < SPECIAL_KEYS.length; i++ ){
	            	if ( properties.containsKey("key." + SPECIAL_KEYS[i])) {
	            		try {
	            			int keyCode = Integer.parseInt( properties.getProperty("key." + SPECIAL_KEYS[i]).trim());
	            			KEY_NAME_AND_CODE.put(SPECIAL_KEYS[i], keyCode);
	            		} catch (NumberFormatException e) {
	            		}
	            	}
	            }
	        } catch (Exception e) {
	        }
	    }

	/**
	 * Unlike the key loops, this does not trim: "240" gives 240, but " 240", "abc" or a null value
	 * all give the fallback, since Integer.parseInt throws NumberFormatException for each.
	 */
	private static int parseIntOr(String value, int fallback) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	@Override
	public boolean vibrate(int duration) {
        // Returns true once the request is passed on; the duration is in milliseconds as the
        // Vibrator expects.
        Vibrator vibrator = (Vibrator)JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getSystemService( Context.VIBRATOR_SERVICE );
        vibrator.vibrate(duration);
		return true;
	}

	@Override
	public Image createImage(String name) throws IOException {
		 if( name == null )
				throw new NullPointerException();        
        // A missing resource gives a null stream, so this yields the 1x1 image from the stream
        // overload rather than an exception.
        return createImage(getResourceAsStream(name));
	}

	@Override
	public Image createImage(Image image) {
		// A mutable image is copied into an immutable one; an immutable image is returned as the
		// same object. The cast expects mutable images to be AndroidMutableImage.
		if(image.isMutable())
			return new AndroidImmutableImage((AndroidMutableImage)image);
		else
			return image;
	}

	@Override
	public Image createImage(InputStream stream) throws IOException {
	       Image result = null;
	        // A null stream yields a 1x1 image from Image.createImage, while data that
	        // BitmapFactory cannot decode raises IOException.
	        if (stream == null) {
	            result = Image.createImage(1, 1);
	        } else {
	            Bitmap bitmap = BitmapFactory.decodeStream(stream);
	            if( bitmap == null )
	            	throw new IOException();            	
	            result = new AndroidImmutableImage(bitmap);	      
	        }
	        return result;
	}

	@Override
	public Image createImage(int width, int height, boolean alpha, int color) {
        // Zero or negative sizes are rejected before any bitmap is allocated.
        if(width <= 0 || height <= 0)
            throw new IllegalArgumentException();
        Image result = new AndroidMutableImage(width, height, alpha, color);
        return result;
	}

	@Override
	public Image createImage(byte[] imageData, int imageOffset, int imageLength) {
        // Checks run in order: a null array throws NullPointerException, negative values throw
        // IllegalArgumentException, and a range past the end throws
        // ArrayIndexOutOfBoundsException. For example, length 100 with offset 90 and length 20
        // gives 110 > 100.
        if(imageData == null)
            throw new NullPointerException();

        if(imageOffset < 0 || imageLength < 0 || imageData.length < 0)
            throw new IllegalArgumentException();

        if(imageOffset + imageLength > imageData.length)
            throw new ArrayIndexOutOfBoundsException();
        
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);

        // Undecodable bytes become a 1x1 black image instead of an error.
        if(bitmap == null)
        {
        	bitmap = Bitmap.createBitmap(1, 1, Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
        }
        Image result = new AndroidImmutableImage(bitmap);
        return result;
	}

	@Override
	public Image createImage(Image image, int x, int y, int width, int height, int transform) {
        if(image == null)
            throw new NullPointerException();       
        
        // The region must lie inside the source. For a 50x40 image, x=40 with width=20 reaches 60
        // > 50 and is rejected.
        if(x + width > image.getWidth() || y + height > image.getHeight() || width <= 0 || height <= 0 || x < 0 || y < 0)
            throw new IllegalArgumentException("Area out of Image");
        
        // The pixels are taken from whichever image class matches the mutability flag.
        Bitmap img = null;
        if(image.isMutable())
            img = ((AndroidMutableImage)image).getBitmap();
        else
            img = ((AndroidImmutableImage)image).getBitmap();
        
        int rop = transform;
        // Each pre-call applies to points before the earlier ones. In the mirror cases a point is
        // therefore rotated by the negative angle first and then mirrored horizontally.
        Matrix matrix = new Matrix();
        matrix.setTranslate(x, y);
        
        switch (rop) {
		case 0:
			break;
			
		case 5: // TRANS_ROT90
			matrix.preRotate(90);
			break;
						
		case 3: // TRANS_ROT180
			matrix.preRotate(180);
			break;
		case 6: // TRANS_ROT270
			matrix.preRotate(270);
			break;

		case 2: // TRANS_MIRROR
			matrix.preScale(-1, 1);
			break;
			
		case 7: // TRANS_MIRROR_ROT90
			matrix.preScale(-1, 1);
			matrix.preRotate(-90);
			break;
			
		case 1: // TRANS_MIRROR_ROT180
			matrix.preScale(-1, 1);
			matrix.preRotate(-180);
			break;
			
		case 4: // TRANS_MIRROR_ROT270
			matrix.preScale(-1, 1);
			matrix.preRotate(-270);
			break;

		default:
			throw new IllegalArgumentException("Bad transform");				
		}        
        // createBitmap maps the region through the matrix and places the result at the origin, so
        // the 90 and 270 degree cases swap width and height; filtering is on.
        Bitmap bitmap = Bitmap.createBitmap(img, x, y, width, height, matrix, true);
        if(bitmap == null)
            throw new NullPointerException();

        Image result = new AndroidImmutableImage(bitmap);
        return result;
	}

	@Override 
	public Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
        if(rgb == null)
            throw new NullPointerException();

        if(width <= 0 || height <= 0)
            throw new IllegalArgumentException();
        
        // The caller's array is used directly only when alpha is processed; otherwise a copy is
        // made, so the caller's data is never changed.
        int [] newrgb = rgb;
        //alpha为false，将颜色值最高字节赋值0xff
        if (processAlpha == false) {  
        	newrgb = new int[rgb.length];
        	for (int i=0; i<rgb.length; ++i) {
        		// Keeps the RGB bytes and forces full opacity, so 0x00123456 becomes 0xFF123456.
        		newrgb[i] = (rgb[i] & 0xFFFFFF) | 0xFF000000;
        	}
        }        
        
        // Bitmap.createBitmap needs at least width*height entries and throws otherwise.
        Bitmap bitmap = Bitmap.createBitmap(newrgb, width, height, Bitmap.Config.ARGB_8888); 
        if(bitmap == null)
            throw new NullPointerException();

        Image result = new AndroidImmutableImage(bitmap);
        return result;
	}
	
	
	@Override
	public void flushGraphics(int x, int y, int width, int height) {
		// serviceRepaints has an empty body, so the flush consists only of the surface update
		// queued by repaintClip.
		repaintClip(x,y,width,height);
		serviceRepaints();
	}

	@Override
	public void repaintClip(int x, int y, int width, int height) {
		// daemonCount is reset even when the update is skipped, so the daemon thread does not fire
		// while the application is paused.
		if(jam.isDestroyed() || jam.isPaused())
        {
            daemonCount = 0;
            return;
        }
		// A full-screen region is sent as null, the same form that repaint uses for the whole
		// surface.
		if( x == 0 && y == 0  && width == getWidth() && height == getHeight()){
			droidlibView.updateSurface(null);
		}else{
			// Converts position and size to edges: x=10, y=20, width=30, height=40 becomes left
			// 10, top 20, right 40, bottom 60.
			tempClip.left = x;
			tempClip.top = y;
			tempClip.right = x + width;
			tempClip.bottom = y + height;
			droidlibView.updateSurface(tempClip);
		}
        daemonCount = 0;
	}
	
	@Override
	public void repaint() {
        // Unlike repaintClip, this returns without resetting daemonCount.
        if(jam.isDestroyed() || jam.isPaused())
        {
            return;
        }
		droidlibView.updateSurface(null);
        // Any repaint that reaches the surface restarts the daemon's idle count.
        daemonCount = 0;
	}

	@Override
	public Player createPlayer(String locator) throws IOException {
		Player result = null;
		MediaPlayer mediaPlayer = null;
		try {
			mediaPlayer = new MediaPlayer();
			String type = null;
			// The MIME type is taken from the file extension; any other extension returns a
			// NullPlayer instead of failing.
			if( locator.endsWith(".mid") || locator.endsWith(".midi")){
				type = "audio/midi";
			}else if( locator.endsWith(".wav")){
				type = "audio/x-wav";
			}else if( locator.endsWith(".mpeg") || locator.endsWith(".mp3")){
				type = "audio/mpeg";
			}else if( locator.endsWith(".amr")){
				type = "audio/amr";
			}else{
				mediaPlayer.release();
				return new NullPlayer();
			}
			
			String path = locator;
			// Asset paths are relative, so "/snd/a.mid" becomes "snd/a.mid".
			if( locator.startsWith("/") ){
				path = locator.substring(1);
			}
			// openFd works only on assets stored uncompressed; otherwise it throws, and the catch
			// below turns that into MediaException.
			AssetFileDescriptor pd = JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getAssets().openFd(path);

			mediaPlayer.setDataSource(pd.getFileDescriptor(), pd.getStartOffset(), pd.getLength());
			pd.close();
			
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			result = new AndroidMediaPlayer(mediaPlayer);
			((AndroidMediaPlayer)result).setContentType(type);
		} catch (Exception e) {
			if (mediaPlayer != null)
				mediaPlayer.release();
			throw new MediaException();
		}
		return result;

	}

	@Override
	public Player createPlayer(InputStream stream, String type) throws IOException {
		Player result = null;
	    Activity activity = JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity();
		
		if (stream == null) {
			throw new IOException();
		}

		String prefix = null;
		// Substring tests run in this order: "audio/midi" gives .mid, "audio/mpeg" gives .mp3 and
		// "audio/x-wav" gives .wav. An unmatched type returns a NullPlayer before the stream is
		// read, and a null type throws NullPointerException.
		if ( type.indexOf("mid") != -1) {
			prefix = ".mid";
		} else if (type.indexOf("mpeg") != -1) {
			prefix = ".mp3";
		} else if (type.indexOf("amr") != -1) {
			prefix = ".amr";
		} else if (type.indexOf("wav") != -1) {
			prefix = ".wav";
		} else {
			return new NullPlayer();
		}

		FileOutputStream out = activity.openFileOutput(MEDIA_TEMP_FILE+tempCount + prefix,
				Context.MODE_WORLD_READABLE);
		
		byte[] buf = new byte[256];
		int numread = stream.read(buf);
		// The copy stops when read returns 0 or -1.
		while (numread > 0) {
			out.write(buf, 0, numread);
			numread = stream.read(buf);
		}
		out.flush();
		out.close();

		try {
			MediaPlayer mediaPlayer;
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(activity.getApplication().getFilesDir()
					.getAbsolutePath() + File.separator + MEDIA_TEMP_FILE + tempCount + prefix);

			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		    // tempCount advances only after setDataSource succeeds. With tempCount at 19, this
		    // call writes temp19 and the next call reuses temp0, overwriting that file.
		    tempCount++;
		    if(tempCount >= 20) tempCount = 0;
		    result = new AndroidMediaPlayer(mediaPlayer);
		    ((AndroidMediaPlayer) result).setContentType(type);
		} catch (Exception e) {
			throw new MediaException();
		}
		return result;
	}

	@Override
	public InputStream getResourceAsStream(String noname) throws IOException {
		if( noname == null )
			throw new IOException("Can't load resource noname.");
		
		InputStream is = null;
		if( noname.charAt(0) == '/'){
			int flag = 0;
			for(int i = 0 ; i < noname.length() ; i++ ){
				if( noname.charAt(i) != '/'){
					flag = i;
					break;
				}
			}
			return getResourceAsStream(noname.substring(flag));
		}else if( noname.charAt(0) == '_'){
			noname = "ab" + noname;
		}
		// A failure to open the asset is swallowed, so a missing resource is reported as null
		// rather than as an exception.
		try {			
			is = JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getAssets().open(noname);
		} catch (Exception e) {
		}
		if( is == null )
			return null;
		else
			return is;
	}

	@Override
	public Connection open(String url, int mode, boolean timeouts) throws IOException {
		url = url.trim();
        Connection connection = null;
        if (url.startsWith("http://")) {
            connection = new AndroidHttpConnection(url, mode, timeouts);
        } else if (url.startsWith("sms:")) {
            connection = new AndroidMessageConnection(url);
        } else if (url.startsWith("socket://")) {
            connection = new AndroidSocketConnection(url, mode, timeouts);
        } else if(url.startsWith("file:")){
        	connection = new AndroidFileConnection(url, mode);
        }else{
        	throw new IOException("Unkown protocol:"+url);
        }
        return connection;
	}

	@Override
	public void serviceRepaints() {

	}

	@Override
	public void updateDisplayable(Displayable nextDisplayable) {
		if( nextDisplayable != null ){
			AndroidActivityProxy activity = JavaApplicationManager.getInstance().getAndroidActivityProxy();
			switch( nextDisplayable.getDisplayableType() ){
			case 5: // alert
				{
					final Alert al = (Alert)nextDisplayable;
		            final  View view = al.getView();
					final String title = al.getTitle();
					final AlertType type = al.getType();
					final int timeout = al.getTimeout();
					// The dialog is built on the calling thread but shown through the activity
					// handler. It is shown only when the alert has a title.
					final AlertDialog builder = new AlertDialog.Builder(activity.getActivity()).create();

					activity.getHandler().post(new Runnable() {
						@Override
						public void run() {
							if(title != null)
							{
								builder.setTitle(title);
								builder.setView(view);
								builder.show();
							}

						}
					});
					
					// -2 means the alert stays until dismissed
					if(timeout == -2){
						break;
					}
					// For these three types a timeout of 0 posts no dismissal. Otherwise the delay
					// is the larger of the timeout and the default: a timeout of 1000 with a
					// default of 3000 waits 3000, while a timeout of 5000 waits 5000.
					if(type == AlertType.CONFIRMATION || type == AlertType.WARNING || type == AlertType.ALARM){
						if(al.getTimeout() != 0 )
							activity.getHandler().postDelayed(new Runnable() {
								@Override
								public void run() {
									builder.dismiss();
								}
							}, al.getTimeout() <= al.getDefaultTimeout()?al.getDefaultTimeout():al.getTimeout());

						break;
					}
					// Other alert types always schedule a dismissal, using the same delay rule.
					activity.getHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								builder.dismiss();
							}
						}, al.getTimeout() <= al.getDefaultTimeout()?al.getDefaultTimeout():al.getTimeout());
				}
				break;
			case 0: 
				// The content view is switched only when the surface is not already showing;
				// graphics state is reset before the repaint request.
				if( activity.getCurrentView() != droidlibView){
					nextDisplayable.setView(droidlibView.getSurfaceView());
					activity.changeContentView(droidlibView.getSurfaceView());
				}
			    refreshScreenBuffer();
			    Display.getCurrentDisplayAccess().repaint();				    

				break;
			case 1: // game canvas
				if( activity.getCurrentView() != droidlibView){
					nextDisplayable.setView(droidlibView.getSurfaceView());
					activity.changeContentView(droidlibView.getSurfaceView());
				}
                refreshScreenBuffer();
                flushGraphics();
				break;
			case 2:
			case 3:
			case 4:
				// Screen types supply their own Android view, which replaces the content view.
				View view = ((Screen)nextDisplayable).getView();
				activity.changeContentView(view );
				break;
			}
		}
		FeatureManager.onEvent(15,nextDisplayable);
	}
	
	@Override
	public void onDestroy() {
		// Restores the music volume read in onCreate. Clearing repaintDaemon ends the daemon loop
		// at its next check.
		setMPVolume(initVolume);
        JavaApplicationManager.getInstance().getAndroidActivityProxy().getNotificationManager().cancel(254);
        repaintDaemon = false;
	}

	@Override
	public void flushGraphics() {
		repaint();
		serviceRepaints();
	}

	@Override
	public void onGC() {
		// System.gc runs once per 1000 calls. The first 999 calls only count, and the 1000th
		// resets the counter and collects.
		gcCount++;
		if( gcCount == 1000 ){
			gcCount = 0;
			System.gc();
		}
	}

	@Override
	public boolean hasPointerEvents() {
		return hasPointerEvents;
	}

	@Override
	public boolean isColor() {
		return isColor;
	}

	@Override
	public int numAlphaLevels() {
		return numAlphaLevels;
	}

	@Override
	public int numColors() {
		return numColors;
	}

	@Override
	public boolean hasRepeatEvents() {
		return hasRepeatEvents;
	}

	@Override
	public boolean isFullScreenMode() {
		return fullScreenMode;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public boolean hasPointerMotionEvents() {
		return hasPointerMotionEvents;
	}

	@Override
	public void refreshScreenBuffer() {
		// Resets the state of the shared Graphics before a newly shown canvas draws.
		graphics.resetGraphics();
	}
	

    public void initScreenBuffers(int width, int height) {
		// RGB_565 has no alpha channel. Reassigning the statics leaves any Graphics fetched
		// earlier still drawing on the old bitmap.
		screenBuffer = Bitmap.createBitmap(width, height, Config.RGB_565);
		graphics = new AndroidDisplayGraphics(screenBuffer);
	}

	@Override
	public SurfaceUpdater getSurfaceUpdater() {
		return droidlibView;
	}

	@Override
	public int transNativeKeyCode(int nativeCode) {
		int code;
		// D-pad, ENTER and BACK are looked up in the name table (indices 0 to 4, 9 and 10);
		// digits, star and pound use the fixed Canvas codes; anything else gives 0. ENTER and BACK
		// use the same entries as soft keys 1 and 2 in getSoftKeyCode.
		switch (nativeCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[0]);
			break;

		case KeyEvent.KEYCODE_DPAD_DOWN:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[1]);
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[2]);
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[3]);
			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[4]);
			break;

		case KeyEvent.KEYCODE_0:
			code = Canvas.KEY_NUM0;
			break;

		case KeyEvent.KEYCODE_1:
			code = Canvas.KEY_NUM1;
			break;

		case KeyEvent.KEYCODE_2:
			code = Canvas.KEY_NUM2;
			break;

		case KeyEvent.KEYCODE_3:
			code = Canvas.KEY_NUM3;
			break;

		case KeyEvent.KEYCODE_4:
			code = Canvas.KEY_NUM4;
			break;

		case KeyEvent.KEYCODE_5:
			code = Canvas.KEY_NUM5;
			break;

		case KeyEvent.KEYCODE_6:
			code = Canvas.KEY_NUM6;
			break;

		case KeyEvent.KEYCODE_7:
			code = Canvas.KEY_NUM7;
			break;

		case KeyEvent.KEYCODE_8:
			code = Canvas.KEY_NUM8;
			break;

		case KeyEvent.KEYCODE_9:
			code = Canvas.KEY_NUM9;
			break;

		case KeyEvent.KEYCODE_STAR:
			code = Canvas.KEY_STAR;
			break;

		case KeyEvent.KEYCODE_POUND:
			code = Canvas.KEY_POUND;
			break;

		case KeyEvent.KEYCODE_ENTER:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[9]);
			break;

		case KeyEvent.KEYCODE_BACK:
			code = KEY_NAME_AND_CODE.get(NAME_KEYS[10]);
			break;

		default:
			code = 0;
			break;
		}		
		
		return code;
	}
	
	@Override
	public int getSoftKeyCode(int keyCode) {
		// 1 is the left soft key, 2 the right one
		if (keyCode == 1) {
			// Any value other than 1 or 2 gives 0.
			return KEY_NAME_AND_CODE.get(NAME_KEYS[9]);
		} else if (keyCode == 2) {
			return KEY_NAME_AND_CODE.get(NAME_KEYS[10]);
		}
		return 0;
	}
	
	@Override
	public int getKeyInterval() {
		return key_interval;
	}	

	@Override
	public int getGameAction(int keyCode) {
		/* 方向键 */
        if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[0])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[0])) {
            return Canvas.UP;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[1])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[1])) {
            return Canvas.DOWN;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[2])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[2])) {
            return Canvas.LEFT;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[3])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[3])) {
            return Canvas.RIGHT;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[4])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[4])) {
            return Canvas.FIRE;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[5])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[5])) {
            return Canvas.GAME_A;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[6])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[6])) {
            return Canvas.GAME_B;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[7])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[7])) {
            return Canvas.GAME_C;
        } else if (KEY_NAME_AND_CODE.containsKey(NAME_KEYS[8])
                && keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[8])) {
            return Canvas.GAME_D;
        }
        return 0;
	}
	
	@Override
	public int getKeyCode(int gameAction) {
		// An action outside the nine listed is returned unchanged; for example, 99 returns 99.
		if( gameAction == Canvas.UP )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[0]);
		else if( gameAction == Canvas.LEFT )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[2]);
		else if( gameAction == Canvas.RIGHT )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[3]);
		else if( gameAction == Canvas.DOWN )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[1]);
		else if( gameAction == Canvas.FIRE )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[4]);
		else if( gameAction == Canvas.GAME_A )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[5]);
		else if( gameAction == Canvas.GAME_B )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[6]);
		else if( gameAction == Canvas.GAME_C )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[7]);
		else if( gameAction == Canvas.GAME_D )
			return KEY_NAME_AND_CODE.get(NAME_KEYS[8]);
		else
			return gameAction;
	}	

	@Override
	public String getKeyName(int keyCode) throws IllegalArgumentException {
		String keyName = null;
        // Only the first five names are compared against the table; digit, star and pound codes
        // get fixed names, and any other code gives an empty string.
        if (keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[0])) {
            keyName = NAME_KEYS[0];
        } else if (keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[1])) {
            keyName = NAME_KEYS[1];
        } else if (keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[2])) {
            keyName = NAME_KEYS[2];
        } else if (keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[3])) {
            keyName = NAME_KEYS[3];
        } else if (keyCode == KEY_NAME_AND_CODE.get(NAME_KEYS[4])) {
            keyName = NAME_KEYS[4];
        } else {
            switch (keyCode) {
            case Canvas.KEY_NUM0:
                keyName = "KEY_NUM0";
                break;
            case Canvas.KEY_NUM1:
                keyName = "KEY_NUM1";
                break;
            case Canvas.KEY_NUM2:
                keyName = "KEY_NUM2";
                break;
            case Canvas.KEY_NUM3:
                keyName = "KEY_NUM3";
                break;
            case Canvas.KEY_NUM4:
                keyName = "KEY_NUM4";
                break;
            case Canvas.KEY_NUM5:
                keyName = "KEY_NUM5";
                break;
            case Canvas.KEY_NUM6:
                keyName = "KEY_NUM6";
                break;
            case Canvas.KEY_NUM7:
                keyName = "KEY_NUM7";
                break;
            case Canvas.KEY_NUM8:
                keyName = "KEY_NUM8";
                break;
            case Canvas.KEY_NUM9:
                keyName = "KEY_NUM9";
                break;
            case Canvas.KEY_STAR:
                keyName = "KEY_STAR";
                break;
            case Canvas.KEY_POUND:
                keyName = "KEY_POUND";
                break;
            default:
                keyName = "";
                break;
            }
        }
        return keyName;
	}

	@Override
	public int getKeyCode(String keyName) {
        // An unknown name returns 65535 instead of throwing.
        if (!KEY_NAME_AND_CODE.containsKey(keyName)) {
            return 65535;
        }
		return KEY_NAME_AND_CODE.get(keyName);
	}
	
	@Override
	public int getHeight() {
		// Reads the bitmap itself, so after onCreate these equal the static width and height.
		return screenBuffer.getHeight();
	}

	@Override
	public int getWidth() {
		return screenBuffer.getWidth();
	}
	
	@Override
	public void mute() {
		mute = true;
		// currentVolume is left untouched so that unmute can restore it.
		setMPVolume(0);
	}

	@Override
	public void unmute() {
		mute = false;
		setMPVolume( currentVolume );
	}

	private int getMaxMPVolume(){
        AudioManager audioManager = JavaApplicationManager.getInstance().getAndroidActivityProxy().getAudioManager();
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
	
	@Override
	public void setDeviceVolume( int volume ) {
		// A level set while muted is not stored, so unmute restores the level from before the
		// mute.
		if(!mute){
	        if(volumeControl){
		        currentVolume = volume;
		        setMPVolume( currentVolume );
	        }else{
	        	// Without volume control any nonzero request gives half the maximum; with a
	        	// maximum of 15 that is 15 / 2 = 7.
	        	if(volume == 0)
	        		currentVolume = 0;
	        	else
	        		currentVolume = getMaxMPVolume() / 2;
	        	setMPVolume( currentVolume );
	        }
		}
	}
	
	private void setMPVolume(int volume){		
        AudioManager audioManager = JavaApplicationManager.getInstance().getAndroidActivityProxy().getAudioManager();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_VIBRATE);
	}

	@Override
	public int getDeviceVolume() {
		return currentVolume;
	}

	@Override
	public void run() {
		// Ticks every 100 ms. When more than 10 ticks pass with no repaint resetting the count
		// (about 1.1 s), it pushes the last partial clip to the surface.
		while(repaintDaemon){
			if(daemonCount > 10 ){
				droidlibView.updateSurface(tempClip);
				daemonCount = 0;
			}
			daemonCount++;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public Displayable getCurrentDisplayable(){
		return Display.getCurrentDisplayAccess().getCurrent();
	}

    /**
     * Builds the GameCanvas key-state mask with one bit per game action, matching the X_PRESSED =
     * 1 << X layout: FIRE (8) sets 0x100. State 0 is a press and 1 a release. A release clears the
     * bit.
     */
    protected final int keyInput(
            int tkey, int keyState) {
            // Other state values, and keys that are not game actions, leave the mask unchanged.
            if (keyState == 0) {
                if (tkey == Canvas.UP || tkey == Canvas.LEFT
                        || tkey == Canvas.RIGHT || tkey == Canvas.DOWN
                        || tkey == Canvas.FIRE || tkey == Canvas.GAME_A
                        || tkey == Canvas.GAME_B || tkey == Canvas.GAME_C
                        || tkey == Canvas.GAME_D) {
                    // Pressing UP (1) sets 0x2, and pressing FIRE as well gives 0x102. Releasing
                    // UP then leaves 0x100.
                    gameCanvas_keyState |= (1 << tkey);
                }
            } else {
                if (keyState == 1
                        && (tkey == Canvas.UP || tkey == Canvas.LEFT
                                || tkey == Canvas.RIGHT || tkey == Canvas.DOWN
                                || tkey == Canvas.FIRE || tkey == Canvas.GAME_A
                                || tkey == Canvas.GAME_B || tkey == Canvas.GAME_C || tkey == Canvas.GAME_D)) {
                    gameCanvas_keyState &= ~(1 << tkey);
                }
            }

        return gameCanvas_keyState;
    }
    
    @Override
	public void keyPressed(int keyCode) {
        if (getCurrentDisplayable() != null ) {
        	// Both masks are updated before dispatch, so the application sees the new key state
        	// while its keyPressed runs. Only displayable types 0 and 1 receive the event.
        	int tkey = getGameAction(keyCode);
        	mapAllKeyState(keyCode, 0,tkey);
        	// type 1 is a game canvas
        	if( getCurrentDisplayable().getDisplayableType() == 1)
        		((GameCanvas)getCurrentDisplayable()).setKeyStates(keyInput(tkey, 0));
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().keyPressed(keyCode);
        }
	}

    @Override
	public void keyReleased(int keyCode) {
    	if (getCurrentDisplayable() != null ) {
        	// Updates the masks in the same order as keyPressed, with state 1 clearing the
        	// GameCanvas bit.
        	int tkey = getGameAction(keyCode);
        	mapAllKeyState(keyCode, 1,tkey);
        	if( getCurrentDisplayable().getDisplayableType() == 1)
        		((GameCanvas)getCurrentDisplayable()).setKeyStates(keyInput(tkey, 1));
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().keyReleased(keyCode);
        }
	}

    @Override
	public void keyRepeated(int keyCode) {
        // Repeats update neither mask; they only reach types 0 and 1.
        if (getCurrentDisplayable() != null) {
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().keyRepeated(keyCode);
        }
	}
    
    @Override
    public void hideNotify() {
        // Visibility notices are forwarded whenever a displayable is current, whatever its type.
        if (getCurrentDisplayable() != null) 
        	Display.getCurrentDisplayAccess().hideNotify();
    }
    
    @Override
    public void showNotify() {
        if (getCurrentDisplayable() != null) 
            Display.getCurrentDisplayAccess().showNotify();
    }
    
    @Override
    public void pointerPressed(int x, int y) {
        // Pointer events reach only displayable types 0 and 1; other types ignore them.
        if (getCurrentDisplayable() != null) {
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().pointerPressed(x, y);
        }
    }

    @Override
	public void pointerReleased(int x, int y) {
        if (getCurrentDisplayable() != null) {
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().pointerReleased(x, y);
        }
	}
	
    @Override
	public void pointerDragged(int x, int y) {
        if (getCurrentDisplayable() != null) {
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().pointerDragged(x, y);
        }
	} 
	
    @Override
	public void pointer2Pressed(int x, int y) {
        if (getCurrentDisplayable() != null) {
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().pointer2Pressed(x, y);
        }
	}

    @Override
	public void pointer2Released(int x, int y) {
        if (getCurrentDisplayable() != null) {
        	if (getCurrentDisplayable().getDisplayableType() == 1 || 
        			getCurrentDisplayable().getDisplayableType() == 0)
        		Display.getCurrentDisplayAccess().pointer2Released(x, y);
        }
	}

    @Override
	public void commandAction(Command cmd) {
    	// Forwarded without checking the current displayable.
    	Display.getCurrentDisplayAccess().commandAction(cmd);
	}

    @Override
	public int getActualKeyState() {
		return actualKeyState;
	}
    
    /**
     * Keeps a second mask of physical keys. Soft keys are tested first and take bits 17 and 18, so
     * a soft key that also maps to a game action never lands on the direction bits 12 to 16.
     * Presses and releases must come in pairs, since a release flips the bit.
     */
    private final void mapAllKeyState(int keyCode, int keyState, int gameKeyCode) {
        // Stays -1 when the code matches neither a soft key nor any listed case, and then the mask
        // is left unchanged.
        int keyID = -1;

        if (keyCode == getSoftKeyCode(1))
        {
        	keyID = 17;
        }
        else if (keyCode == getSoftKeyCode(2))
        {
            keyID = 18;
        }
        else
        {
            // A nonzero game action takes precedence over the raw code. With no game action, the
            // code for '5' matches KEY_NUM5 and uses bit 5.
            switch (gameKeyCode != 0 ? gameKeyCode : keyCode) {
            case Canvas.UP:
                keyID = 12;
                break;
            case Canvas.LEFT:
                keyID = 13;
                break;
            case Canvas.RIGHT:
                keyID = 14;
                break;
            case Canvas.DOWN:
                keyID = 15;
                break;
            case Canvas.FIRE:
                keyID = 16;
                break;
            case Canvas.KEY_NUM0:
                keyID = 0;
                break;
            case Canvas.KEY_NUM1:
                keyID = 1;
                break;
            case Canvas.KEY_NUM2:
                keyID = 2;
                break;
            case Canvas.KEY_NUM3:
                keyID = 3;
                break;
            case Canvas.KEY_NUM4:
                keyID = 4;
                break;
            case Canvas.KEY_NUM5:
                keyID = 5;
                break;
            case Canvas.KEY_NUM6:
                keyID = 6;
                break;
            case Canvas.KEY_NUM7:
                keyID = 7;
                break;
            case Canvas.KEY_NUM8:
                keyID = 8;
                break;
            case Canvas.KEY_NUM9:
                keyID = 9;
                break;
            case Canvas.KEY_STAR:
                keyID = 10;
                break;
            case Canvas.KEY_POUND:
                keyID = 11;
                break;
            default:
                keyID = -1;
                break;
            }
        }
        if (keyID != -1) {
            if (keyState == 0) {
                actualKeyState |= (1 << keyID);
            } else {
                // A release flips the bit, so a release without a matching press sets it instead
                // of clearing it.
                actualKeyState ^= (1 << keyID);
            }
        }
    }
	@Override
	public void callSerially(final Runnable run) {		
		// Spins until the view reports that its repaint has finished. The runnable then runs on a
		// new thread of its own, so runnables from successive calls may run concurrently.
		while(!droidlibView.isFinishRepaint()){
		}
		new Thread(run).start();
	}

	@Override
	public Image releaseImage(Image src) throws NullPointerException, IOException {
		return null;
	}
}
