import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.swing.SwingUtilities;

// Jeder Thread erzeugt zufällige Bestellungen 

public class CreateThread extends Thread {
	  private int nr = 0;    // 1..n
	  private int maxItems = 0;
		private String filename = "";    // Dateiname wo der Thread Bestellungen speichert

	// Konstruktor
	public CreateThread(int nr, int maxItems, String filename){
		this.nr = nr;
		this.maxItems = maxItems;
		this.filename = filename;
	}
		// RUN 
		//----------------------------------------------------------
	public void run(){
		// Each thread uses its own Random, so no generator is shared between threads.
		Random generator = new Random();
		try {
			// Any existing file of this name is overwritten.
			DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename)));
			for (int i=0; i < maxItems; i++)
				new Bestellung(generator).write2File(dout);
			// close() flushes the buffer. Records still in the buffer reach the file only through
			// this call.
			dout.close();
		} catch (IOException e) {
			// die Meldung zeigt der Event-Thread, sobald er frei ist: er wartet evtl. mit join() auf diesen Thread
			SwingUtilities.invokeLater(() -> Basic.errorBox("Fehler", filename + ": " + e.getMessage()));
		}
	}
}
