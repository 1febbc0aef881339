/*
 * Entry point of the module. main hands off to RollFrame. JpCommandRunning reads a command such as
 * jp.common.NAME('a','b') and calls the static Simplex method of that name with the quoted strings
 * as arguments. Any failure is written to standard error rather than thrown.
 */
package jp.dralefen.rolldice;

import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.common.Simplex;

// モジュール本体
public class rolldice{
  public static void main(String args[]){
    RollFrame.main(args);
  }
  // コマンド実行（jp.common.NAME('arg1','arg2'); の形）
  public static void JpCommandRunning(String strCommand){
    try{
      // Group 1 is the method name and group 2 the comma-separated list of quoted arguments, which
      // cannot contain a single quote.
      Matcher mat = Pattern.compile("jp\\.common\\.(\\w+)\\(((?:'[^']*')?(?:\\s*,\\s*'[^']*')*)\\);?").matcher(strCommand.trim());
      if(!mat.matches()){
        throw new IllegalArgumentException("読めないコマンド");
      }
      Vector<String> vecArgs = new Vector<String>();
      Matcher matArg = Pattern.compile("'([^']*)'").matcher(mat.group(2));
      while(matArg.find()){
        vecArgs.add(matArg.group(1));
      }
      // Every parameter type is String, so the lookup matches only a Simplex method with that many
      // String parameters; setString('Other') with one argument finds none and is reported.
      Class[] clsArgs = new Class[vecArgs.size()];
      Arrays.fill(clsArgs, String.class);
      Simplex.class.getMethod(mat.group(1), clsArgs).invoke(null, vecArgs.toArray());
    }catch(Exception err){
      System.err.println("コマンドを実行できません: " + strCommand + " (" + err + ")");
    }
  }
}
