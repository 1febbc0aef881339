/*
 * Saves and loads character information as XML. getNewXml starts an in-memory document with a
 * rolldice root, setMapData appends one data element per cell, and setXmlFile writes the document
 * to a file. getXmlFileData reads the data elements of a file back into TabData objects, with
 * every attribute, col and row included, returned as text. The three writing methods share the
 * static docXml, so getNewXml must run before them and sets up a fresh document each time.
 */
package jp.dralefen.rolldice;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// キャラクター情報のXML読み書き
public class xmlio{
  /**
   * Null until getNewXml succeeds, so setMapData before it fails with a NullPointerException.
   */
  private static Document docXml = null;
  // 新しいXML（メモリ上）
  public static void getNewXml(){
    try{
      docXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      docXml.appendChild(docXml.createElement("rolldice"));
    }catch(Exception err){
      err.printStackTrace();
    }
  }
  // セル一つ分を追加
  public static void setMapData(int intCol, int intRow, String strType, String strTitle, String strData, String strNote, String strDirection){
    Element elmData = docXml.createElement("data");
    elmData.setAttribute("col", String.valueOf(intCol));
    elmData.setAttribute("row", String.valueOf(intRow));
    elmData.setAttribute("type", strType);
    elmData.setAttribute("title", strTitle);
    elmData.setAttribute("note", strNote);
    elmData.setAttribute("direction", strDirection);
    // The cell content is stored as element text, not as an attribute.
    elmData.setTextContent(strData);
    // Cells are appended in call order, and getXmlFileData returns them in that same order.
    docXml.getDocumentElement().appendChild(elmData);
  }
  // ファイルに書き出す（UTF-8）
  public static void setXmlFile(String strFile){
    try{
      Transformer trans = TransformerFactory.newInstance().newTransformer();
      trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      trans.setOutputProperty(OutputKeys.INDENT, "yes");
      trans.transform(new DOMSource(docXml), new StreamResult(new File(strFile)));
    }catch(Exception err){
      err.printStackTrace();
    }
  }
  // ファイルを読み込む（読めなければ空）
  public static Vector getXmlFileData(String strFile){
    Vector vecTabData = new Vector();
    try{
      // DOCTYPE（外部実体）は読まない
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // With any DOCTYPE refused, a file that declares entities fails to parse and ends in the
      // empty result below.
      dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      // getElementsByTagName finds data elements at any depth, in document order.
      NodeList lstData = dbf.newDocumentBuilder().parse(new File(strFile)).getElementsByTagName("data");
      for(int i = 0; i < lstData.getLength(); i++){
        Element elmData = (Element)lstData.item(i);
        TabData tabData = new TabData();
        tabData.setCol(elmData.getAttribute("col"));
        tabData.setRow(elmData.getAttribute("row"));
        tabData.setType(elmData.getAttribute("type"));
        tabData.setTitle(elmData.getAttribute("title"));
        tabData.setData(elmData.getTextContent());
        tabData.setNote(elmData.getAttribute("note"));
        tabData.setDirection(elmData.getAttribute("direction"));
        vecTabData.add(tabData);
      }
    }catch(Exception err){
      // Clearing means a file that fails partway through returns no cells rather than a partial
      // list; a missing file ends here too.
      vecTabData.clear();
    }
    return vecTabData;
  }
}
