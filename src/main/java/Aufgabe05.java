import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

/**
 * Main window. Every button handler calls Middleware directly on the event thread, so the window
 * does not respond until that call returns. This includes the threaded variants, which join their
 * threads before returning.
 */
public class Aufgabe05 extends JFrame implements ActionListener{
	// 100.000 Datensätze 
		final int MAXITEMS = 100000;
	//--------------------------------------------------------------------------
		public static final long serialVersionUID = 1;    // wg. Warning bei Swing
	//--------------------------------------------------------------------------
		// Komponenten für Buttons und Arbeitsmenü
		JSpinner anzThread;
		JComboBox dataMining;
		JButton bnCreate1    = new JButton("Create 1");
		JButton bnCreateN    = new JButton("Create Thread");
		JButton bnDataMining1    = new JButton("DataMining 1");
		JButton bnDataMiningN    = new JButton("DataMining Thread");
		JButton bnMerge      = new JButton("Merge");
		JButton bnClose      = new JButton("Close");
		JTextArea editor     = new JTextArea();

		/**
		 * Middleware has no fields, so a single shared instance serves every button.
		 */
		Middleware middleware = new Middleware();
	//--------------------------------------------------------------------------
	public Aufgabe05(){
	// Konstruktor
		//---------
		// Beim Beenden nicht nur das Fenster, sondern die gesamte
		// Applikation beenden.
		//----------------------------------------------------------------------
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// Fenster mit Button, Eingabe- und Ausgabefelder füllen
		//------------------------------------------------------
		setGUI();
	}
	//--------------------------------------------------------------------------
	private void setGUI(){
	// In dieser Methode wird das Fenster mit Button, Eingabe- und Ausgabefelder gefüllt
		//----------------------------------------------------------------------
		// Fenstergröße setzen + Text
		//---------------------------
		setSize(800,450);
		setTitle("05. Tutorial");

		// Ein Layout für dieses Fenster setzen
		//-------------------------------------
		getContentPane().setLayout(new GridBagLayout());
		

		// Button einbauen: ein Panel mit 6 Zeilen nimmt die Buttons auf
		//---------------------------------------------------
		JPanel panelBn = new JPanel();
		// The six rows match the six buttons added below. Adding a button needs another row here.
		panelBn.setLayout(new GridLayout(6,1));           // 6 Zeilen
		panelBn.add(bnCreate1);                                // Button 1 hinzufügen
		panelBn.add(bnCreateN);                                // Button 2 hinzufügen
		panelBn.add(bnDataMining1);                             // Button 3 hinzufügen
		panelBn.add(bnDataMiningN);                               // Button 4 hinzufügen
		panelBn.add(bnMerge);
		panelBn.add(bnClose);

		// rechts kommt das JPanel mit den Buttons
		//------------------------------------------------
		 getContentPane().add(panelBn, 
				 					new GridBagConstraints
			    	 					  (4,1,1,3,              // Spalte 4, Zeile 1, 1 Spalte, 3 Zeilen
										  0.0,100.0,             // horizontal statisch, vertikal dynamisch
										  GridBagConstraints.WEST,       // links ausgerichtet
										  GridBagConstraints.VERTICAL,   // vertikal überlagern
										  new Insets(20,20,20,20),       // Aussenabstand rundum 20 Pixel
										  0, 0						     // Innenabstand: 0 Pixel
										  )
			    					 );

		 
		 // Anzahl Threads 
		 //---------------
		 getContentPane().add(new JLabel("Anz Thread"), 
				 new GridBagConstraints
  	 					  (0, 1, 1, 1,   // Spalte 0, Zeile 1,  1 Spalte, 1 Zeile
  	 						0,0,				// horizontal und Vertikal keine Vergrösserung
  	 						GridBagConstraints.WEST,                  // links ausgerichtet
  	 						GridBagConstraints.NONE,                  // horizontal und Vertikal  nicht überlagern
							  new Insets        (20, 20, 20, 0),	// Aussenabstand 20 Pixel, rechts 0
							  0, 0										// zusätzlicher Innenabstand
				 			  )
				 		 );
				 
		 // Anzahl Threads 
		 //---------------
		 SpinnerNumberModel model1 = new SpinnerNumberModel(10, 0, 100, 1);
		 // The spinner sets how many files are created, searched and merged, numbered 1..n. Its
		 // model holds Integer values, which getAnzThread relies on when it casts.
		 anzThread = new JSpinner(model1);
		 getContentPane().add(anzThread, 
				 new GridBagConstraints
  	 					  (1, 1, 1, 1,   // Spalte 1, Zeile 1,  1 Spalte, 1 Zeile
  	 						80,0,				// horizontal dynamisch, vertikal statisch
  	 						GridBagConstraints.WEST,                  // links ausgerichtet
  	 						GridBagConstraints.HORIZONTAL,                  // horizontal überlagern
							  new Insets        (20, 20, 20, 0),	// Aussenabstand 20 Pixel, rechts 0
							  0, 0										// zusätzlicher Innenabstand
				 			  )
				 		 );
		 // Data Mining 
		 //---------------
		 getContentPane().add(new JLabel("Data Mining"), 
				 new GridBagConstraints
  	 					  (2, 1, 1, 1,   // Spalte 2, Zeile 1,  1 Spalte, 1 Zeile
  	 						0,0,				// horizontal und Vertikal keine Vergrösserung
  	 						GridBagConstraints.WEST,                  // links ausgerichtet
  	 						GridBagConstraints.NONE,                  // horizontal und Vertikal  nicht überlagern
							  new Insets        (20, 20, 20, 0),	// Aussenabstand 20 Pixel, rechts 0
							  0, 0										// zusätzlicher Innenabstand
				 			  )
				 		 );

		 // The entries are the search words written into the bez field by Bestellung. A new
		 // category there needs an entry here, or it can never be chosen.
		 Vector<String> liste = new Vector<String>();
		 liste.add("EDV");
		 liste.add("Elektronik");
		 liste.add("Telefon");
		 liste.add("Handy");
		 liste.add("Kleidung");
		 liste.add("TV");
		 liste.add("LCD");
		 liste.add("Ernährung");
		 liste.add("Schuhe");
		 liste.add("Kleidung");
		 liste.add("Möbel");
		 liste.add("Blumen");
		 liste.add("Bücher");
		 // This sorts by String.compareTo, so the order follows character codes rather than German
		 // collation.
		 Collections.sort(liste);
		 dataMining = new JComboBox(liste);
		 
		 getContentPane().add(dataMining, 
				 new GridBagConstraints
  	 					  (3, 1, 1, 1,   // Spalte 3, Zeile 1,  1 Spalte, 1 Zeile
  	 						80,0,				// horizontal dynamisch, vertikal statisch
  	 						GridBagConstraints.WEST,                  // links ausgerichtet
  	 						GridBagConstraints.HORIZONTAL,                  // horizontal überlagern
							  new Insets        (20, 20, 20, 20),	// Aussenabstand rundum 20 Pixel
							  0, 0										// zusätzlicher Innenabstand
				 			  )
				 		 );

		 
		// das Label
		//----------
		getContentPane().add(new JLabel("Ergebnisse"), 
				   new GridBagConstraints
				   (0,                         // erste Spalte
				    2, 						   // dritte Zeile (von oben)
				    1,                         // wieviele Spalten
				    1, 						   // wieviele Zeilen
				    0.0,0.0, 				   // wie gross
				    GridBagConstraints.WEST,   // wie angeordnet
				    GridBagConstraints.NONE,   // horizontal und Vertikal nicht überlagern
				    new Insets(20,20,0,0), 				// Aussenabstand oben und links 20 Pixel
				    0, 0					   // zusätzlicher Innenabstand
				    )
				);

		// Ausgabefeld (Editor) einbauen
		//------------------------------
		getContentPane().add(new JScrollPane(editor), 
				   new GridBagConstraints
				   (0,                         // erste Spalte
				    3, 						   // vierte Zeile (von oben)
				    4,                         // wieviele Spalten
				    1, 						   // wieviele Zeilen
				    100.0, 100.0, 			   // wie gross
				    GridBagConstraints.WEST,   // wie angeordnet
				    GridBagConstraints.BOTH,   // horizontal und vertikal überlagern
				    new Insets        (10, 20, 20, 20), // zusätzlicher Aussenabstand 20 Pixel, oben 10
				    0, 0					   // zusätzlicher Innenabstand
				    )
				);

		
		// diese Attribute für den Editor
		//---

		editor.setFont(new Font("Arial",Font.PLAIN, 18));

		// Schriftart und Schriftgröße aller Komponenten wird gesetzt
		setFonts(getContentPane(),18);
		// Event Handler mit dem aktuellen Objekt verbinden
		//-------------------------------------------------------
		bnCreate1.addActionListener(this);
		// All six buttons share this listener, and actionPerformed tells them apart by event
		// source.
		bnCreateN.addActionListener(this);
		bnDataMining1.addActionListener(this);
		bnDataMiningN.addActionListener(this);
		bnMerge.addActionListener(this);
		bnClose.addActionListener(this);
	}
	//--------------------------------------------------------------------------
	private void setFonts(Container cont, int size){
	// In dieser Methode wird für alle Komponenten, der angegebene
	// Container die Schriftart und Schriftgröße gesetzt
		//------------------------------------------------------------------
		for (int i=0;i<cont.getComponentCount();i++){

			// Only JPanel children are searched recursively. The JScrollPane around the editor
			// gets the bold font itself, but the editor inside it is not reached. The editor
			// therefore keeps the plain Arial 18 set just before this call.
			Component c = cont.getComponent(i);
			
			if(c instanceof JPanel) 
				setFonts((JPanel)c, size);
			else
				c.setFont(new Font("Arial",Font.BOLD,size));
		}
	}
	//--------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e){
	// Methode der Schnittstelle ActionListener, die in
	// jeder nicht abstrakten implementierenden Klasse vorhanden sein muß.
	// Mögliche Ereignisse werden in dieser Methode verteilt
	//----------------------------------------------------------------------
		// Je nach gedrücktem Button die passende Methode aufrufen
		if (e.getSource()==bnCreate1) bnCreate1_click();
		// Separate ifs are enough because each source matches at most one button.
		if (e.getSource()==bnCreateN) bnCreateN_click();
		if (e.getSource()==bnDataMining1) bnDataMining1_click();
		if (e.getSource()==bnDataMiningN) bnDataMiningN_click();
		if (e.getSource()==bnMerge) bnMerge_click();
		// This ends the process at once, without waiting for any running work.
		if (e.getSource()==bnClose) System.exit(0);
	}
	//--------------------------------------------------------------------------
	 private void bnCreate1_click(){
			// The spinner value is both the file count and the divisor for records per file. For
			// example, 100000 / 3 gives 33333 records per file, 99999 in total.
			middleware.Create1_Files(this.editor, MAXITEMS, getAnzThread());
	}
	 private int getAnzThread(){
		 return  ((Integer)anzThread.getValue()).intValue();
	 }
	 
	//--------------------------------------------------------------------------
	 private void bnCreateN_click(){
		middleware.CreateN_Files(this.editor, MAXITEMS, getAnzThread());
	}

	 //--------------------------------------------------------------------------
	 private void bnDataMining1_click(){
		// The combo box holds only Strings, so the cast holds.
		middleware.DataMining1(this.editor, getAnzThread(), (String)dataMining.getSelectedItem());
	}

	 //--------------------------------------------------------------------------
	 private void bnDataMiningN_click(){
		 middleware.DataMiningN(this.editor, getAnzThread(), (String)dataMining.getSelectedItem());
	}
	//--------------------------------------------------------------------------
	 private void bnMerge_click(){
			 // This must use the same spinner value as the last Create. A higher value opens a
			 // file that does not exist and shows an error box.
			 middleware.Merge_Files(this.editor, getAnzThread());
	}
	//--------------------------------------------------------------------------
	// Programmstart
	//--------------------------------------------------------------------------
	public static void main(String[] args){

		// Ein Frame (Applikationsfenster) erzeugen
		Aufgabe05 frame = new Aufgabe05();
			
		// Frame darstellen
		frame.setVisible(true);
	}

}
