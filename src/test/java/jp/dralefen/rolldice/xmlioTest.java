/*
 * Tests xmlio: a save followed by a load returns the cells in order with their attributes and
 * text, a file whose DOCTYPE declares an external entity yields no cells, and a missing file
 * yields an empty result.
 */
package jp.dralefen.rolldice;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class xmlioTest{
  /**
   * Each test gets a fresh folder that JUnit deletes afterwards.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  @Test
  public void saveAndLoad() throws Exception{
    String strFile = new File(tmp.getRoot(), "pldata.xml").toString();
    xmlio.getNewXml();
    // Non-ASCII text checks that the UTF-8 output reads back unchanged.
    xmlio.setMapData(0, 0, "t", "", "忍び足", "", "");
    xmlio.setMapData(1, 0, "t", "", "3", "", "");
    xmlio.setXmlFile(strFile);
    Vector vecTabData = xmlio.getXmlFileData(strFile);
    assertEquals(2, vecTabData.size());
    TabData tabData = (TabData)vecTabData.get(0);
    assertEquals("0", tabData.getCol());
    assertEquals("0", tabData.getRow());
    assertEquals("t", tabData.getType());
    assertEquals("忍び足", tabData.getData());
    // The second cell comes back second, matching the order of the setMapData calls.
    assertEquals("1", ((TabData)vecTabData.get(1)).getCol());
    assertEquals("3", ((TabData)vecTabData.get(1)).getData());
  }
  @Test
  public void externalEntityIsNotRead() throws Exception{
    File fileSecret = tmp.newFile("secret.txt");
    Files.write(fileSecret.toPath(), "秘密".getBytes("UTF-8"));
    File fileXml = tmp.newFile("other.xml");
    // The entity points at the secret file; since the parser refuses any DOCTYPE, the parse fails
    // and the secret text never reaches a TabData.
    Files.write(fileXml.toPath(), ("<!DOCTYPE rolldice [<!ENTITY s SYSTEM \"" + fileSecret.toURI() + "\">]>"
        + "<rolldice><data col=\"0\" row=\"0\" type=\"t\">&s;</data></rolldice>").getBytes("UTF-8"));
    assertEquals(0, xmlio.getXmlFileData(fileXml.toString()).size());
  }
  @Test
  public void missingFileIsEmpty(){
    // The file is never created, so parsing throws and the catch returns an empty list.
    assertEquals(0, xmlio.getXmlFileData(new File(tmp.getRoot(), "none.xml").toString()).size());
  }
}
