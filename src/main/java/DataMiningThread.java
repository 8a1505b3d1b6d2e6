import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class DataMiningThread extends Thread {
	  private int nr = 0;    // 1..n
	  private String searchBez = "";
	  private String bstFilename = "";
	  private String dataMiningFilename = "";
		/**
		 * Read this only after run() has finished, either directly or after join(), or the count
		 * may be partial.
		 */
		private int anz = 0;	// Anzahl nur für Anzeigezwecke

		public int getAnz(){
			return anz;
		}
		// Konstruktor
		public DataMiningThread(int nr, String searchBez, String bstFilename, String dataMiningFilename){
			this.nr = nr;
			this.searchBez = searchBez;
			this.bstFilename = bstFilename;
			this.dataMiningFilename = dataMiningFilename;
		}
	
		// RUN 
		//----------------------------------------------------------
		public void run(){
			// Reset so that running the same object again counts from zero.
			anz = 0;		    // Anzahl nur für Anzeigezwecke
			ArrayList<Bestellung> liste = null; 					// n bestellungen
			try {
				// alle Bestellungen der Datei lesen
				DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(bstFilename)));
				// The whole file is loaded into memory before the result file is written.
				liste = new ArrayList<Bestellung>();
				Bestellung next;
				while ((next = Bestellung.nextBestellung(din)) != null)
					liste.add(next);
				// die Bestellungen mit dem Suchwort speichern
				DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dataMiningFilename)));
				for (Bestellung best : liste){
					// This is a substring match on the whole ';'-joined string. "Kleidung" matches
					// "Kleidung", "Schuhe;Kleidung" and "Blumen;Kleidung".
					if (best.getBezeichungen().contains(searchBez)){
						best.write2File(dout);
						anz++;
					}
				}
				dout.close();
			} catch (IOException e) {
				// die Meldung zeigt der Event-Thread, sobald er frei ist: er wartet evtl. mit join() auf diesen Thread
				SwingUtilities.invokeLater(() -> Basic.errorBox("Fehler", bstFilename + ": " + e.getMessage()));
			}
		}
}
