/*
 * A wave banner that plays one animation for the current PathEmitter wave and then flags itself
 * out. creatTips() clones a template hint, places it at x 320, 130 px below the camera top, and
 * makes it active; the clone's initProperty() chooses the animation once a wave count exists.
 * paint() shifts the draw position by cameraTX.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XHint extends XObject{
    public XHint() {
    }
   
    /**
     * Identity table of 25 animation IDs, one per wave index.
     */
    public static final short waveTips[] = {0,1,2,3,4,
  	                                      5,6,7,8,9,
  	                                      10,11,12,13,14,
  	                                      15,16,17,18,19,
  	                                      20,21,22,23,24};
      /**
       * Object ID of the template cloned by creatTips(); it must name an existing XHint before
       * that call, or the cast or setXY fails.
       */
      public static short tipsactor = -1;
      public void paint(Graphics g, int startX, int startY) {
          super.paint(g, startX+CGame.cameraTX,startY);
    }
      public byte[][] getSaveInfo() {
          return null;
      }
     
      public void initProperty() {
          //初始化属性
    	   if(PathEmitter.waveCount>-1){    		   
    		   setAction();
    	   }
    	 
    }
      public static void creatTips(){
    	  XHint newHint = (XHint) CGame.createObject((XHint)CGame.getObject(tipsactor), false);
          newHint.setXY((short) 320,(short) (CGame.cameraTY+130));
          newHint.setFlag(16);
          newHint.setFlag(8);
      }
      public boolean action() {
          if (isActionOver()) {
              setFlag(8192);
              clearFlag(16);
              clearFlag(8);
          }
          return false;
      }    
      public boolean canBeHurt() {
          return false;
      }
      public boolean canBeChucked() {
          return false;
      }
      
      /**
       * The last wave (allWaves - 1) always gets the final entry; other waves below 25 use their
       * own index. With allWaves 10, wave 9 shows action 24 and wave 3 shows action 3; wave 25
       * sets nothing.
       */
      public void setAction() {
          if (PathEmitter.waveCount<=waveTips.length) {    	  
        	  if(PathEmitter.waveCount == PathEmitter.allWaves-1){
        		  super.setAnimationAction(waveTips[waveTips.length-1]);
        	  }else if(PathEmitter.waveCount<waveTips.length){
        		  super.setAnimationAction(waveTips[PathEmitter.waveCount]);  
        	  }
        	
              
          }
      }
}
