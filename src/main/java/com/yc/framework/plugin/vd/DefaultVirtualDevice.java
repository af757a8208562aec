/*
 * Shows the game's off-screen virtual screen bitmap on the Android display and turns Android
 * touch, gesture and key input into pointer and key calls on DeviceManager.device, in
 * virtual-screen coordinates. onCreate runs setupScreen to take the bitmap and its size, then runs
 * scaleScreen with the display size to fix the scale ratios and the on-screen rectangle. It then
 * registers the listeners, the drawing layer and a menu item with the framework managers. All
 * geometry lives in static fields shared by the listeners, the V_SCREEN layer and the key classes,
 * so it must be set before any event or draw arrives.
 */
package com.yc.framework.plugin.vd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.Log;
import android.view.MotionEvent;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.OptionMenuManager;
import com.yc.framework.core.VirtualDeviceManager;
import com.yc.framework.plugin.VirtualDevice;
import com.yc.framework.util.OptionMenuItem;

import java.io.IOException;
import java.util.Properties;

import javax.microedition.lcdui.TouchHandle;

import yc.game.CGame;

public class DefaultVirtualDevice implements VirtualDevice {
    public static final String LOG_TAG = "VirtualDevice";
    // 设备屏幕尺寸变化时，需要更新该值
    private static Bitmap screenBuffer;

    /**
     * Pressed flag per physical key, indexed by the absolute translated key code.
     * PhysicalKeyListener sets it, and either PhysicalKeyListener or KeyStateThread clears it;
     * codes of 64 or more are never tracked.
     */
    static final boolean[] PHYSICAL_KEY_STATES = new boolean[64];

    /** 物理键监听器 */
    public static final KeyEventListener PHYSICAL_KEY_EVENT_LISTENER = new PhysicalKeyListener();
    /** 触屏事件监听器 */
    public static final MotionEventListener MOTION_EVENT_LISTENER = new MotionEventListener() {
        // Consumes the event only when the first pointer lies inside deviceRect; otherwise it
        // returns false and sends nothing.
        public boolean onTouch(MotionEvent paramMotionEvent) {
        	boolean localBoolean = true;
            int eventType = paramMotionEvent.getAction();
            int x = (int)paramMotionEvent.getX();
            int y = (int)paramMotionEvent.getY();
            int n = paramMotionEvent.getPointerCount();
            int xx=0;
            int yy=0;
    		// Second-pointer coordinates are computed only when two or more pointers are down and
    		// stay 0,0 otherwise; unlike the first pointer they are not checked against
    		// deviceRect.
    		if(n>1)
    		{
    			xx = (int)((paramMotionEvent.getX(1) - screenX)/DefaultVirtualDevice.widthS);
    			yy = (int)((paramMotionEvent.getY(1) - screenY)/DefaultVirtualDevice.heightS);
    			//點1
    	 	}
            if (!deviceRect.contains(x, y))  {
                localBoolean = false;
            }
            else{
            	// Maps display pixels back to virtual-screen pixels: with screenX 0 and widthS
            	// 2.0, a touch at x 300 becomes 150.
            	x = (int)((x - screenX)/DefaultVirtualDevice.widthS);
            	y=  (int)((y - screenY)/DefaultVirtualDevice.heightS);
            	Log.d(LOG_TAG, "Pointer event type:" + eventType + "[" + x + "][" + y + "]");
            	   switch (eventType) {
    	            // getAction is used unmasked, so 261 and 262 are ACTION_POINTER_DOWN and
    	            // ACTION_POINTER_UP carrying pointer index 1 (0x105, 0x106), while 5 and 6 are
    	            // the same actions for index 0.
    	            case 261:
    	            	//點2
    	            	DeviceManager.device.pointer2Pressed(xx, yy); //第二點 按下
    	                break;
    	            case 262://放開
    	            	DeviceManager.device.pointer2Released(xx, yy);
    	                break;
    	            case 5://按下
                        DeviceManager.device.pointerPressed(x, y);//第一點 按下
                        
    	                break;
    	            case 6://放開
                        DeviceManager.device.pointerReleased(x, y);//第一點 放開       
                        
    	                break;
    	            // When either CGame touch-point field equals 1, the final lift is reported as
    	            // the second pointer's release, though with the first pointer's coordinates.
    	            case 1://放開
                        if (CGame.gunTouchPoint != 1 && CGame.heroTouchPoint != 1) {
                            DeviceManager.device.pointerReleased(x, y);
                        } else {
                            DeviceManager.device.pointer2Released(x, y);
                        }
                        
    	                break;
    	            case 0://按下
                        DeviceManager.device.pointerPressed(x, y);

                        
    	                break;
    	            // CGame.moveAuthority picks the dragged pointer: 0 always drags with the first
    	            // pointer, 1 uses the second pointer's position while more than one finger is
    	            // down, and any other value only shows a tip.
    	            case 2://拖动
    	            	
                        if (CGame.moveAuthority == 0)
                        {
                        	DeviceManager.device.pointerDragged(x, y);//触发拖动事件
                        }
                        else if (CGame.moveAuthority == 1)
                        {
                        	if (n == 1)//单点触控
                        	{
                        		DeviceManager.device.pointerDragged(x, y);//触发拖动事件
                        		
                        	}
                        	else
                        	{
                                DeviceManager.device.pointerDragged(xx,yy);//触发拖动事件
                        		
                        	}
                        	
                        }
                        else
                        {
                        	CGame.addTips("逻辑上有错误！");
                        }
    	                break;
    	            default:
    	            	break;  
    	           }
            }
            return localBoolean;				
        }
    };

    /**
     * Last direction key code produced by onScroll, or -1; onDown hands it to TouchHandle again on
     * each new touch.
     */
    public static int globalkeycode=-1;

    /**
     * Set by the first onScroll call; while it stays true, every later onScroll returns false and
     * maps no direction.
     */
    public static boolean mscroll = false;
    public static final SimpleGestureEventListener SIMPLE_GESTURE_EVENT_LISTENERS = new SimpleGestureEventListener() {
        // Returns false in every case, after mapping the touch as onTouch does and forwarding it
        // to TouchHandle along with the current globalkeycode.
        public boolean onDown(MotionEvent paramMotionEvent) {
          	int eventType = paramMotionEvent.getAction();
            int x = (int)paramMotionEvent.getX();
            int y = (int)paramMotionEvent.getY();
            if (!deviceRect.contains(x, y)) {
                return false;
            }
            x = (int)((x - screenX)/DefaultVirtualDevice.widthS);
            y = (int)((y - screenY)/DefaultVirtualDevice.heightS);
            Log.d(LOG_TAG, "Pointer event type:" + eventType + "[" + x + "][" +y + "]");
            if (!DeviceManager.device.hasPointerEvents()) // else onTouch has pressed already
                DeviceManager.device.pointerPressed(x, y);
            TouchHandle.pointpress(x, y);
            TouchHandle.startHandleKeyBoard(globalkeycode);
            return false;
        }
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
        	int x = (int)e1.getX();
        	int y = (int)e1.getY();
        	int x2 = (int)e2.getX();
        	int y2 = (int)e2.getY();
            boolean result = false; 
        	if(mscroll){
        		if(!mscroll)
        			result = true;
        	}else {
        		mscroll = true;
        		Log.v("onScroll", "two?");
            	// Direction keys are produced only when the gesture started with ACTION_DOWN and
            	// TouchHandle reports the start point inside its center area.
            	if(e1.getAction()==MotionEvent.ACTION_DOWN){
                	if (!TouchHandle.isPointInCenter(x, y)) 
                	{
            		}else{
            			result = true;	
            			int keyCodea=-1;
            	            	   					        				// distanceX and distanceY are the last position
            	            	   					        				// minus the new one, so a negative distanceX means
            	            	   					        				// the finger moved right. A direction wins only when
            	            	   					        				// its axis strictly dominates: distanceX -30 with
            	            	   					        				// distanceY 10 passes the first test and gives 54,
            	            	   					        				// while equal magnitudes match no direction.
            	            	   					        				if ((distanceX < 0)&&(distanceY > distanceX)&&(distanceY < -distanceX)) {//滑动到右面--
      					        					keyCodea=54;
      					        				
      					        				}else if ((distanceX > 0)&&(distanceY > -distanceX)&&(distanceY < distanceX)) {//滑动到左面--
      					        					keyCodea=52;
      					        				}else if ((distanceY < 0)&&(distanceX > distanceY)&&(distanceX < -distanceY)) {//滑动到下面 |
      					        					keyCodea=56;
      					        				}else if ((distanceY > 0)&&(distanceX > -distanceY)&&(distanceX < distanceY)) {//滑动到上面 |
      					        					keyCodea=50;
      					        				}
            					// A matched direction becomes the shared globalkeycode, is handed
            					// to TouchHandle and is sent to the device as a key press; no
            					// matching release is sent here.
            					if(keyCodea!=-1){
            			            globalkeycode=keyCodea;
            			            TouchHandle.downcontor=true;
            			            TouchHandle.startHandleKeyBoard(globalkeycode);
            			            
            						DeviceManager.device.keyPressed(globalkeycode);
            						
            					}
            					
            		}
            	}
        	}
        		return result;
        }
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			
            // Flings are never consumed.
            boolean result = false; 
			return result;
		}
       
    };

    public static final TrackballEventListener TRACKBALL_EVENT_LISTENER = new TrackballEventListener() {
        public boolean onTrackballEvent(MotionEvent paramMotionEvent) {
            // Trackball events are never consumed.
            boolean localBoolean = false;
            int eventType = paramMotionEvent.getAction();
            int x = (int)paramMotionEvent.getRawX();
            int y = (int)paramMotionEvent.getRawY();

            return localBoolean;

        }
    };

    /** 屏幕X坐标 */
    public static int screenX;

    /** 屏幕Y坐标 */
    public static int screenY;

    /** 模拟设备虚拟屏长度 */
    public static int screenWidth;

    /** 模拟设备虚拟屏宽度 */
    public static int screenHeight;

    /** 虚拟屏缩放后的绘制区域 */
    public static final Rect targetRect = new Rect();

    /** 虚拟屏在设备上的显示区域 */
    public static final Rect deviceRect = new Rect();

    /** 屏幕长度换算比例 */
    public static float widthS;

    /** 屏幕宽度换算比例 */
    public static float heightS;

    private static final Paint scalePaint = new Paint();

    public static final Layer V_SCREEN = new Layer() {
        private final Rect clip = new Rect();

        // Draws inside save/restore so the translation to screenX, screenY and the clip do not
        // leak to other layers. The clip arrives in virtual-screen units and is scaled by widthS
        // and heightS to display pixels.
        public void onDraw(Canvas canvas, Rect clip) {
            if (screenBuffer != null) {
                canvas.save();
                canvas.translate(screenX, screenY);
                if (clip != null) {
                    this.clip.left = (int)(clip.left * widthS);
                    this.clip.top = (int)(clip.top * heightS);
                    this.clip.right = (int)(clip.right * widthS);
                    this.clip.bottom = (int)(clip.bottom * heightS);
                    canvas.clipRect(this.clip);
                }
                // At a 1:1 ratio the bitmap is copied unscaled; otherwise it is stretched into
                // targetRect, and filtered only when smoothScale is on.
                if (widthS == 1f && heightS == 1f) {
                    canvas.drawBitmap(screenBuffer, 0, 0, null);
                } else {
                    canvas.drawBitmap(screenBuffer, null, targetRect,
                            smoothScale ? scalePaint : null);
                }

                canvas.restore();
            }
        }
    };

    public static final String[] realKeyState = new String[] {
            "DOWN", "UP"
    };

    public static boolean smoothScale = false;

    /**
     * Returns the current music-stream volume from the Android AudioManager.
     */
    public int deviceVolume() {
        AudioManager v_audio = (AudioManager)JavaApplicationManager
                .getInstance().getAndroidActivityProxy().getActivity()
                .getSystemService(Context.AUDIO_SERVICE);
        return v_audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Order matters: setupScreen must run first because scaleScreen divides by the virtual size
     * that setupScreen records.
     */
    public void onCreate(Properties paramProperties) throws IOException {
        screenX = 0;
        screenY = 0;
        setupScreen();
        // These locals shadow the static fields, which keep the virtual size; only the display
        // size is passed on.
        int screenWidth = getFullWidth();
        int screenHeight = getFullHeight();
        scaleScreen(screenWidth, screenHeight);
        VirtualDeviceManager.addKeyEventListener(PHYSICAL_KEY_EVENT_LISTENER);
        // Raw touch handling is added only for devices with pointer events; otherwise presses come
        // from the gesture onDown.
        if (DeviceManager.device.hasPointerEvents()) {
            VirtualDeviceManager.addMotionEventListener(MOTION_EVENT_LISTENER);
        }
        VirtualDeviceManager.addTrackballEventListener(TRACKBALL_EVENT_LISTENER);
        VirtualDeviceManager
                .addSimpleGestureEventListener(SIMPLE_GESTURE_EVENT_LISTENERS);
        VirtualDeviceManager.addLayer(V_SCREEN);
        OptionMenuManager.addOptionMenuItem(SMOOTH_SCALE_OPTIONMENU_ITEM);
    }

    public void setupScreen() {
        // Records the virtual size and calls scaleScreen at that size, which leaves both ratios at
        // 1 until a later scaleScreen call.
        screenBuffer = DeviceManager.device.getSurfaceUpdater()
                .getVirtualScreen();
        screenWidth = screenBuffer.getWidth();
        screenHeight = screenBuffer.getHeight();
        scaleScreen(screenWidth, screenHeight);
        scalePaint.setFilterBitmap(true);
    }

    public void onDestroy() {
        VirtualDeviceManager.recycle();
    }

    public int getDeviceOrientation() {
        return 4;
    }

    public int getFullWidth() {
        return JavaApplicationManager.getInstance().getAndroidActivityProxy()
                .getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    public int getFullHeight() {
        return JavaApplicationManager.getInstance().getAndroidActivityProxy()
                .getActivity().getWindowManager().getDefaultDisplay()
                .getHeight();
    }

    /**
     * Fits the virtual screen to width by height display pixels at offset screenX, screenY. For
     * example, a 480 by 320 virtual screen on an 800 by 480 display gives widthS 1.67, heightS 1.5
     * and a deviceRect of 0,0,800,480.
     */
    public void scaleScreen(int width, int height) {
        targetRect.right = width;
        targetRect.bottom = height;
        deviceRect.left = screenX;
        deviceRect.top = screenY;
        deviceRect.right = screenX + width;
        deviceRect.bottom = screenY + height;

        widthS = ((float)width / (float)screenWidth);
        heightS = ((float)height / (float)screenHeight);
        // Any ratio other than 1 turns smoothing on, and a 1:1 call never turns it back off.
        if (widthS != 1f || heightS != 1f) {
            smoothScale = true;
        }
    }

    /**
     * Feature -13 is the smoothScale switch; other ids only log a warning.
     */
    public void turnOnFeature(int featureId) {
        switch (featureId) {
            case -13:
                smoothScale = true;
                break;
            default:
                Log.w(LOG_TAG, "Turn on invalid Virtual Device Feature:"
                        + featureId);
        }
    }

    public void turnOffFeature(int featureId) {
        switch (featureId) {
            case -13:
                smoothScale = false;
                break;
            default:
                Log.w(LOG_TAG, "Turn off invalid Virtual Device Feature:"
                        + featureId);
        }
    }

    public boolean isFeatureOn(int featureId) {
        switch (featureId) {
            case -13:
                return smoothScale;
        }
        return false;
    }

    public final OptionMenuItem SMOOTH_SCALE_OPTIONMENU_ITEM = new OptionMenuItem() {
        public String getString() {
            String v_string;
            if (isFeatureOn(-13)) {
                v_string = "";
            } else {
                v_string = "";
            }
            return v_string;
        }

        // Toggles smoothing through the feature calls.
        public void onSelect() {
            if (isFeatureOn(-13)) {
                turnOffFeature(-13);
            } else {
                turnOnFeature(-13);
            }
        }

        public int getId() {
            return 64162;
        }
    };
}
