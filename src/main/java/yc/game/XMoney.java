/*
 * A money or health pickup with four states in baseInfo[3]: 1 bounces out under gravity, 0 is
 * pulled toward the hero and collected, 2 plays the collect animation then flags itself out, and 3
 * follows a direct pickup() and draws nothing. initProperty() sets the state fields directly and
 * forces the coin value to at least 1.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XMoney extends Goods{
    public boolean isHP =false;
    public short moneyCount = 0;  
	/**
	 * Vertical speed, gravity added each frame, and the y to land back on.
	 */
	public int speedZ,speedAZ,hurtHappendY;
	 public static final byte
     PRO_LENGTH = 15;
	 public void initProperty() {
		 property = new short[PRO_LENGTH];
		 property[14]=baseInfo[15];
		 setLayer((short) 0);
		 baseInfo[3]=0;
		 baseInfo[4]=0;
		 if(property[14]==0){
			 property[14]=1;
		 }
	 }
	 public void setAction() {
		 // With random r, speedZ = r - 18 starts the coin upward; r of 4 or less mirrors the
		 // sideways speed. For r = 2 the y step goes -16, -14, … until the coin lands back on
		 // hurtHappendY.
		 if(baseInfo[3] ==1){
			dropTime=0;
 			int swich = Tools.getRandomInt(9);
 			speedZ = swich-18;
 			speedAZ = 2;
 			int temp = Tools.getRandomInt(5);
 			if(swich<=4)
 			  temp=-temp;
 			speedX =temp; 
 			if(speedZ != 0){
 				hurtHappendY = baseInfo[9];
 			}
        }
      if (3 != baseInfo[3]) {
    	  if(isHP){
    		  super.setAnimationAction((short) 2);
    	  }else{
	          super.setAnimationAction((short) 0);
    	  }
      }
	 }
	 /**
	  * Value is property[14] times (difficulty + 1); a carried pet with property[14] 3 adds (pet
	  * property[0]·10 + 10)%. Value 5, difficulty 1 gives 10; pet level 2 adds 30%, so 10 + 3 = 13
	  * with integer division.
	  */
	 public void pickup(XHero hero) {
		 if(CGame.curHero.carryPet!=null && CGame.curHero.carryPet.property[14]==3)
		 {
			 CPet tempPet = CGame.curHero.carryPet;
			 hero.addMoney(property[14]*(GameDoUI.indexDiffculty+1)+(short)(property[14]*(GameDoUI.indexDiffculty+1)*(tempPet.property[0]*10+10)/100),this); 
		 }else
			 hero.addMoney(property[14]*(GameDoUI.indexDiffculty+1),this);
		 CGame.gameStateTimer = 0;
		 clearFlag(16);
		 setState((short) 3);
    }
    public void paint(Graphics g, int startX, int startY) {
        switch (baseInfo[3]) {
            case 0: {
                super.paint(g, startX, startY);
            }
            break;
            case 1: {
                super.paint(g, startX, startY);                            
            }
            break;
            case 2: {
                super.paint(g, startX, startY);
                
            }
            break;
        }
    }
    int speedX=2;
    public boolean action() {
    	dropTime++;
      switch (baseInfo[3]) {
        case 0: {
          if (CGame.curHero == null) {
          } else {
				// The target is 20 px above the hero's y and offset by cameraTX in x; each axis
				// closes 16 px per frame while further than 16 away.
				if (Math.abs(CGame.curHero.baseInfo[9] - 20
						- baseInfo[9]) > 16) {
					if (CGame.curHero.baseInfo[9] - 20 > baseInfo[9]) {
						this.baseInfo[9] += 16;
					} else if (CGame.curHero.baseInfo[9] - 20 < baseInfo[9]) {
						this.baseInfo[9] -= 16;
					}
				}
				if (Math.abs(CGame.curHero.baseInfo[8] + CGame.cameraTX
						- baseInfo[8]) > 16) {
					if (CGame.curHero.baseInfo[8] + CGame.cameraTX > baseInfo[8]) {
						this.baseInfo[8] += 16;
					} else if (CGame.curHero.baseInfo[8] + CGame.cameraTX < baseInfo[8]) {
						this.baseInfo[8] -= 16;
					}
				}
			    // Collection needs both axes within 16 px; the amount credited is moneyCount, not
			    // the property[14] value used by pickup().
			    if(((Math.abs(CGame.curHero.baseInfo[9] - baseInfo[9]) > 75
						&& Math.abs(CGame.curHero.baseInfo[8]
								+ CGame.cameraTX - baseInfo[8]) > 75)||(Math.abs(CGame.curHero.baseInfo[9]-20 - baseInfo[9]) > 16
									|| Math.abs(CGame.curHero.baseInfo[8] + CGame.cameraTX
											- baseInfo[8])> 16))) {	
				} else {
					setState((short) 2);
					CGame.curHero.addMoney(moneyCount,this);
					CGame.gameStateTimer = 0;
					for (int i = 0; i < CPet.GoodsPostion.size(); i++) {
						Goods express1 = (Goods) CPet.GoodsPostion.elementAt(i);
						// Matched by hashCode, removing only the first entry found.
						if (express1!=null&&express1.hashCode() == this.hashCode()) {
							CPet.GoodsPostion.removeElementAt(i);
							break;
						}
					}
				}
          }  
          break;
        }
        case 1: {
			// Movement stops once a step would take y below 0, though landing is still checked.
			if(baseInfo[9]+speedZ>=0){
				baseInfo[8]-=speedX;
				baseInfo[9]+=speedZ;
				speedZ+=speedAZ;
			}
			if (baseInfo[9] >= hurtHappendY) {
				baseInfo[9] = (short) hurtHappendY;
				setState((short) 0);	
			}
      }
              break;
        case 2: {
          if (isActionOver()) {
            this.clearFlag(16);
            this.clearFlag(8);
            this.setFlag(8192);
          }
          break;
        }
      }
      return false;
    }
}
