import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class Middleware {
// Alle Daten sollen in die Datei Aufgabe05_nnn.bst(= BeStellungen) geschrieben werden
	// ab hier unterschiedliche Methoden
	
	//--------------------------------------------------------------
	// Create
	//--------------------------------------------------------------
	private String getBstFilename(int nr){
		// For example, nr = 1 gives "Aufgabe05_001.bst", and nr = 100 gives "Aufgabe05_100.bst".
		return "Aufgabe05_" + Basic.int2String(nr,3) + ".bst";
	}
	//----------------------------------------------------------------------------
	// Data Mining
	//----------------------------------------------------------------------------
	private String getDataMiningFilename(int nr){
		return "Aufgabe05_" + Basic.int2String(nr,3) + ".dm";
	}
	//--------------------------------------------------------------
	// Merge
	//--------------------------------------------------------------
	private String getMergeFilename(){
		// Fixed name, so every merge overwrites the previous result.
		return "Aufgabe05.merge";
	}

	//---------------------------------------------------------------------------------
	// Sequentiel
	//---------------------------------------------------------------------------------
	// Create
	//--------------------------------------------------------------
	public void Create1_Files(JTextArea editor, int maxItems, int anzThreads){
		// Diese Methode erzeugt die Bestellungs-Dateien sequentiell
		// Dabei werden die Bestellungen zufällig erzeugt
		// Anzahl der Bestellungen sind: maxItems/ anzThreads
	
		// jede Datei bekommt den Namen: Aufgabe05_nnn.bst
		
		long t1 = System.currentTimeMillis();
		for (int i=1; i <= anzThreads; i++)
			new CreateThread(i, maxItems/anzThreads, getBstFilename(i)).run();	// run(): ohne eigenen Thread
		// t2 is taken before the modal box, so time spent waiting for OK is not counted.
		long t2 = System.currentTimeMillis();
		Basic.MessageBox("Habe fertig","Die Dateien wurde erzeugt");
		editor.append("\nCreate1: Buffered Zeit: " + (t2-t1) + "  ms");	
	}
	//----------------------------------------------------------------------------
	// Data Mining
	//----------------------------------------------------------------------------
	public void DataMining1(JTextArea editor, int anzThreads, String searchBez){
		// Diese Methode sollte alle anzThreads Dateien erzeugten Dateien öffnen
		// und alle Bestellungen suchen, die im Feld Bezeichung den Wert von searchBez
		// enthalten.
		int anz = 0; 
		ArrayList<Bestellung> liste = null; 		// gefundene Bestellungen

		long t1 = System.currentTimeMillis();
		for (int i=1; i <= anzThreads; i++){
			DataMiningThread dm = new DataMiningThread(i, searchBez, getBstFilename(i), getDataMiningFilename(i));
			// Called directly, like Create1_Files, so getAnz is complete as soon as run() returns.
			dm.run();			// run(): ohne eigenen Thread
			anz += dm.getAnz();
		}
		long t2 = System.currentTimeMillis();
		Basic.MessageBox("Habe fertig","Data Mining: Die Dateien wurde verarbeitet");
		editor.append("\nData Mining 1 Buffered Zeit: " + (t2-t1) + "  ms");	
		editor.append("\n  Anzahl der Datensätze: " + anz);
	}

	//--------------------------------------------------------------
	// Merge
	//--------------------------------------------------------------
	public void Merge_Files(JTextArea editor, int anzThreads){
		// Diese Methode führt alle anzThreads erzeugten Dateien zu einer Datei zusammen.
		// Die Dateien werden wieder geöffnet und die Bestellungen mit kleinster Artikelnummer
		// und bei gleicher Artikelnummer mit dem kleinsten Preis in die Datei aufgenommen.
		ArrayList<Bestellung> liste = null; 		// n bestellungen 

		int anz = 0;
		long t1 = System.currentTimeMillis();
		String filename = "";
		try {
			// aus jeder Datei die erste Bestellung: liste.get(i) ist die nächste der Datei i (null: Datei zu Ende)
			DataInputStream[] din = new DataInputStream[anzThreads];
			liste = new ArrayList<Bestellung>();
			for (int i=0; i < anzThreads; i++){
				// filename always names the file being opened, so the error box shows which one
				// failed.
				filename = getBstFilename(i+1);
				din[i] = new DataInputStream(new BufferedInputStream(new FileInputStream(filename)));
				liste.add(Bestellung.nextBestellung(din[i]));
			}
			filename = getMergeFilename();
			DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename)));
			while (true){
				// die kleinste Bestellung: kleinster Artikel, bei gleichem Artikel kleinster Preis
				int min = -1;
				for (int i=0; i < liste.size(); i++)
					if (liste.get(i) != null && (min < 0 || liste.get(i).compareTo(liste.get(min)) < 0))
						min = i;
				if (min < 0)
					break;
				liste.get(min).write2File(dout);
				anz++;
				// Only the file that supplied the written record advances. At its end,
				// nextBestellung stores null and closes that stream.
				liste.set(min, Bestellung.nextBestellung(din[min]));
			}
			dout.close();
		} catch (IOException e) {
			Basic.errorBox("Fehler", filename + ": " + e.getMessage());
		}
		long t2 = System.currentTimeMillis();
		Basic.MessageBox("Habe fertig","Merge: Die Dateien wurde zusammengeführt");
		editor.append("\nMerge Buffered Zeit: " + (t2-t1) + "  ms");	
		editor.append("\n  Anzahl der Datensätze: " + anz);
	}
	
//---------------------------------------------------------------------------------
// Threads
//---------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------
	// CreateNThreads
	//---------------------------------------------------------------------------------
	public void CreateN_Files(JTextArea editor, int maxItems, int anzThreads){
		// Diese Methode erzeugt die Bestellungs-Dateien mit mehreren Threads
		// Dabei werden die Bestellungen zufällig erzeugt
		// Anzahl der Bestellungen sind: maxItems/anzThreads
	
		long t1 = System.currentTimeMillis();
		// Threads erzeugen, starten und auf alle Threads warten
		CreateThread[] ct = new CreateThread[anzThreads];
		for (int i=0; i < anzThreads; i++){
			ct[i] = new CreateThread(i+1, maxItems/anzThreads, getBstFilename(i+1));
			ct[i].start();
		}
		try {
			// The end time is taken only after every thread has finished. An interrupt ends the
			// waiting early without a message.
			for (int i=0; i < anzThreads; i++)
				ct[i].join();
		} catch (InterruptedException e) {
		}
		
		long t2 = System.currentTimeMillis();
		Basic.MessageBox("Habe fertig","Die Dateien wurde erzeugt");
		editor.append("\nCreateN Thread: Buffered Zeit: " + (t2-t1) + "  ms");	
	}
	//----------------------------------------------------------------------------
	// Data Mining
	//----------------------------------------------------------------------------
	public void DataMiningN(JTextArea editor, int anzThreads, String searchBez){
		// Diese Methode sollte alle anzThreads Dateien erzeugten Dateien öffnen
		// und alle Bestellungen suchen, die im Feld Bezeichung den Wert von searchBez
		// enthalten.
		// Dabei sollen statt 1 in der Methode: DataMining1 jetzt aber für jede dieser
		// anzThreads Dateien ein Thread gestartet werden.
		// Die Ergebnisse der gefundenen Datensätze pro Datei sind zu protokollieren.
		
		int anz = 0;		    // Anzahl nur für Anzeigezwecke
		long t1 = System.currentTimeMillis();
		DataMiningThread[] st = null;
		
		st = new DataMiningThread[anzThreads];
		for (int i=0; i < anzThreads; i++){
			st[i] = new DataMiningThread(i+1, searchBez, getBstFilename(i+1), getDataMiningFilename(i+1));
			// start() runs each file on its own thread, unlike run() in DataMining1.
			st[i].start();
		}
		try {
			for (int i=0; i < anzThreads; i++)
				st[i].join();
		} catch (InterruptedException e) {
		}
		
		long t2 = System.currentTimeMillis();
		
		// Ergebnisprotokoll ausgeben
		anz = 0;
		for (int i=0; i < anzThreads; i++){
			// getAnz is read after join(), so each thread's final count is visible here.
			editor.append("\n  " + getBstFilename(i+1) + ": " + st[i].getAnz() + " Datensätze");
			anz += st[i].getAnz();
		}
		
		Basic.MessageBox("Habe fertig","Data Mining: Die Dateien wurde verarbeitet");
		editor.append("\nThread Data Mining Buffered Zeit: " + (t2-t1) + "  ms");	
		editor.append("\n  Anzahl der Datensätze: " + anz);
	}
}
