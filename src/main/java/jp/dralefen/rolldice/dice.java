/*
 * Rolls a dice formula. doDice first swaps each [name] for its value from mapData, then reads the
 * text as signed terms, each NdM or a plain integer, and sums them. It reports the outcome in a
 * responce: error code 1 for missing or empty information, 2 for an unreadable formula, and 0 with
 * the total otherwise.
 */
package jp.dralefen.rolldice;

import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// ダイスロール計算
public class dice{
  /**
   * One generator shared by all dice instances.
   */
  private static Random rnd = new Random();
  public responce doDice(String strWord, HashMap mapData){
    responce ret = new responce();
    // [情報名]を内容に置き換える
    Matcher matName = Pattern.compile("\\[[^\\]]*\\]").matcher(strWord);
    StringBuffer sbWord = new StringBuffer();
    while(matName.find()){
      // Map keys include the brackets, for example "[A]".
      String strData = (String)mapData.get(matName.group());
      if(strData == null || strData.length() == 0){
        ret.setIntErrCode(1);
        return ret;
      }
      // quoteReplacement keeps any $ or \ in the data literal.
      matName.appendReplacement(sbWord, Matcher.quoteReplacement(strData));
    }
    matName.appendTail(sbWord);
    // 数式の計算（符号付きの項：NdM か整数）
    String strForm = sbWord.toString().replaceAll("\\s", "");
    // Adding "+" gives every term a leading sign, so one pattern reads them all.
    if(!strForm.startsWith("-")){
      strForm = "+" + strForm;
    }
    Matcher matTerm = Pattern.compile("([+-]+)(?:(\\d*)[Dd](\\d+)|(\\d+))").matcher(strForm);
    int intTotal = 0;
    try{
      for(int intPos = 0; intPos < strForm.length(); intPos = matTerm.end()){
        // lookingAt on a region starting at intPos forces each term to begin exactly where the
        // last one ended, so any stray character stops the loop with code 2.
        if(!matTerm.region(intPos, strForm.length()).lookingAt()){
          throw new NumberFormatException(strForm);
        }
        int intValue = 0;
        if(matTerm.group(3) != null){
          // An empty count means one die, so "D6" is read as 1D6.
          int intCount = matTerm.group(2).length() == 0 ? 1 : Integer.parseInt(matTerm.group(2));
          int intFace  = Integer.parseInt(matTerm.group(3));
          // Zero faces would make nextInt throw, so it is reported as code 2 instead.
          if(intFace == 0){
            throw new NumberFormatException(strForm);
          }
          for(int i = 0; i < intCount; i++){
            intValue += rnd.nextInt(intFace) + 1;
          }
        }else{
          intValue = Integer.parseInt(matTerm.group(4));
        }
        // マイナスが奇数個なら引く
        intTotal += (matTerm.group(1).replace("+", "").length() % 2 == 0) ? intValue : -intValue;
      }
    }catch(NumberFormatException err){
      // A number too large for int also lands here through parseInt.
      ret.setIntErrCode(2);
      return ret;
    }
    ret.setIntRet(intTotal);
    ret.setIntErrCode(0);
    ret.setBlnRet(true);
    return ret;
  }
}
