/*
 * Holds one roll's outcome: the total, the error code (0, 1 or 2 as dice sets it) and a flag that
 * dice sets to true only on success and that stays false otherwise.
 */
package jp.dralefen.rolldice;

// ダイスロール結果
public class responce{
  private int intRet;
  private int intErrCode;
  private boolean blnRet;
  public int getIntRet(){
    return intRet;
  }
  public void setIntRet(int tmpRet){
    intRet = tmpRet;
  }
  public int getIntErrCode(){
    return intErrCode;
  }
  public void setIntErrCode(int tmpErrCode){
    intErrCode = tmpErrCode;
  }
  public boolean isBlnRet(){
    return blnRet;
  }
  public void setBlnRet(boolean tmpRet){
    blnRet = tmpRet;
  }
}
