package jp.dralefen.rolldice;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

// ユーザー定義テーブルデータクラス
class SellData extends DefaultTableModel implements TableModelListener {
  boolean blnAct = true;
  // コンストラクタ
  public SellData(String[] columnNames,int intRowCount) {
      super(columnNames,intRowCount);
      addTableModelListener(this);
  }
  public SellData(int intRowCount,int intColCount) {
      super(intRowCount,intColCount);
      addTableModelListener(this);
  }
  // 変更されたセルの値を取得する（取得した値は使っていない）
  public void tableChanged(TableModelEvent e) {
      int intRow = e.getLastRow();
      int intCol = e.getColumn();
      if(intRow >=0 & intCol>=0){
        if(blnAct){
          String valueAt = (String)getValueAt(intRow,intCol);
        }
      }
  }
  public void setAction(boolean tmpAct){
    blnAct = tmpAct;
  }
}
