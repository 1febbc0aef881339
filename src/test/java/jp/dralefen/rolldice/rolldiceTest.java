/*
 * Tests JpCommandRunning by capturing standard error: a command that runs leaves it empty, while
 * one that fails writes a message.
 */
package jp.dralefen.rolldice;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class rolldiceTest{
  private String run(String strCommand){
    PrintStream errOld = System.err;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    System.setErr(new PrintStream(bos));
    try{
      rolldice.JpCommandRunning(strCommand);
    }finally{
      // Restored in finally so a failure does not leave later tests writing into the buffer.
      System.setErr(errOld);
    }
    return bos.toString();
  }
  @Test
  public void commandRunsOrIsReported(){
    // The key Other is not SystemExit, so setString returns and the JVM keeps running.
    assertEquals("", run("jp.common.setString('Other','rolldice');"));
    assertNotEquals("", run("jp.common.setString('Other');"));
    // Without the jp.common. prefix the command pattern does not match.
    assertNotEquals("", run("setString('SystemExit','rolldice')"));
  }
}
