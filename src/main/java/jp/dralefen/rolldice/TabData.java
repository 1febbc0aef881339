package jp.dralefen.rolldice;

public class TabData{
  private String strCol;
  private String strTitle;
  private String strData;
  private String strRow;
  private String strType;
  private String strNote;
  private String strDirection;
  public String getDirection(){
    return strDirection;
  }
  public void setDirection(String tmpDirection){
    strDirection = tmpDirection;
  }
  public String getCol(){
    return strCol;
  }
  public void setCol(String tmpCol){
    strCol = tmpCol;
  }
  public String getRow(){
    return strRow;
  }
  public void setRow(String tmpRow){
    strRow = tmpRow;
  }
  public String getTitle(){
    return strTitle;
  }
  public void setTitle(String tmpTitle){
    strTitle = tmpTitle;
  }
  public String getData(){
    return strData;
  }
  public void setData(String tmpData){
    strData = tmpData;
  }
  public String getType(){
    return strType;
  }
  public void setType(String tmpType){
    strType = tmpType;
  }
  public String getNote(){
    return strNote;
  }
  public void setNote(String tmpNote){
    strNote = tmpNote;
  }
}
