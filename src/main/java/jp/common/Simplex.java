/*
 * Runs one module standalone: main finds the class named after the last segment of the caller's
 * package and invokes its static main, and setString exits the JVM on the key SystemExit.
 */
package jp.common;

// 単体起動用の基底クラス（モジュールを一つだけ動かす）
public class Simplex{
  // モジュール名（パッケージ名の最後）のクラスを起動する
  public static void main(Simplex util){
    String strPackage = util.getClass().getPackage().getName();
    // For example, package jp.dralefen.rolldice gives module rolldice, so
    // jp.dralefen.rolldice.rolldice is started.
    String strModule  = strPackage.substring(strPackage.lastIndexOf('.') + 1);
    try{
      Class.forName(strPackage + "." + strModule).getMethod("main", String[].class).invoke(null, (Object)new String[0]);
    }catch(Exception err){
      err.printStackTrace();
    }
  }
  // モジュールからのコマンド（SystemExit：単体起動なのでプログラム終了）
  public static void setString(String strKey, String strValue){
    if("SystemExit".equals(strKey)){
      System.exit(0);
    }
  }
}
