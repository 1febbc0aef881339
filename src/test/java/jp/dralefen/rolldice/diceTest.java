/*
 * Tests doDice on the formula 2D6+[A], checking the range of totals when [A] is a number and the
 * error codes when it is missing, empty or unreadable.
 */
package jp.dralefen.rolldice;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Test;

public class diceTest{
  private responce roll(String strA){
    HashMap mapData = new HashMap();
    if(strA != null){
      mapData.put("[A]", strA);
    }
    return new dice().doDice("2D6+[A]", mapData);
  }
  @Test
  public void rollAddsTheInformation(){
    // Rolls are random, so the bounds are checked many times: with "3" the total is 2+3 to 12+3.
    for(int i = 0; i < 200; i++){
      responce ret = roll("3");
      assertTrue(ret.isBlnRet());
      assertTrue(ret.getIntRet() >= 5 && ret.getIntRet() <= 15);
      // "-1" makes the formula "+2D6+-1", so the total runs from 1 to 11.
      ret = roll("-1");
      assertTrue(ret.isBlnRet());
      assertTrue(ret.getIntRet() >= 1 && ret.getIntRet() <= 11);
    }
  }
  @Test
  public void errors(){
    assertEquals(1, roll(null).getIntErrCode());
    assertEquals(1, roll("").getIntErrCode());
    assertEquals(2, roll("abc").getIntErrCode());
    // Zero faces is rejected with code 2.
    assertEquals(2, roll("1d0").getIntErrCode());
    assertFalse(roll("abc").isBlnRet());
  }
}
