package jp.dralefen.rolldice;

import jp.common.Simplex;

public class boot extends Simplex{

 /**
  * @param args  プログラムの起動時引数。(使用しません)
  */
 public static void main(String args[]){
     boot util = new boot();
     main(util);
 }
}
