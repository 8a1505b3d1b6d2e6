import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

/**
 * One order record. The natural order is by article name, then by price.
 */
public class Bestellung implements Comparable <Bestellung>{
	/**
	 * This counter is shared by all instances, so article numbers continue across files and across
	 * repeated Create runs instead of restarting at 1.
	 */
	static int nr = 0; 
	static final int VERSION = 1;	//  Versionskennung
	
	private String artikel = "";
	private double preis = 0.0;
	private String bez = "";
	
	// Wir erstellen das Objekt: Bestellung mit ein paar Attributen
	// Diese Attribute sollen nichts ernsthaftes darstellen
	
	public Bestellung(Random generator) {
		// das Objekt mit zufälligen Attributen befüllen
		artikel = "Artikel_" + Basic.int2String(++nr, 5);
		// preis: es sollen normale Preise auftauchen: 
		int n = (int)(1+generator.nextDouble()*5);
		
		// n lies in 1..5, since 1 + [0,1) * 5 is below 6 before truncation. The price is therefore
		// in [0, 100000). For example, n = 3 and 0.42 give 420.0.
		preis = generator.nextDouble();   // Zufallswert zwischen 0 und 1, wird mit 10 hoch n skaliert
		for(int i=0; i < n; i++)
			preis *= 10;
		
		// die Bezeichnungen mit Suchwörtern belegen, die wir in den
		// Artikeln suchen wollen, z.Bsp, EDV; Elektronik, .....
		// - mehrere Suchwörter werden durch ';' getrennt
		bez = "";
		// nextInt(12) yields 0..11 and every value has a case, so bez is never left empty.
		switch(generator.nextInt(12)){
		case 0: bez = "EDV;Elektronik"; break;
		case 1: bez = "Telefon;Handy"; break;
		case 2: bez = "Kleidung;Elektronik"; break;
		case 3: bez = "Kleidung"; break;
		case 4: bez = "EDV;Handy"; break;
		case 5: bez = "TV;LCD;Ernährung"; break;
		case 6: bez = "Schuhe;Kleidung"; break;
		case 7: bez = "Möbel"; break;
		case 8: bez = "Möbel;Elektronik"; break;
		case 9: bez = "Blumen;Bücher"; break;
		case 10: bez = "Bücher"; break;
		case 11: bez = "Blumen;Kleidung"; break;
		}
	}
	
	//--------------------------------------------------------------------------
	public Bestellung(){
		// This is used only as a target for readfromFile, which fills every field.
		artikel = "";
		preis = 0.0;
	}
	public Bestellung(String artikel, double preis){
		this.artikel = artikel;
		this.preis = preis;
		bez = "";
	}
	
	//--------------------------------------------------------------------------
	public void write2File(DataOutputStream dout) throws IOException{
		// Record layout is int version, UTF artikel, double preis, UTF bez. readfromFile must read
		// the same fields in the same order.
		dout.writeInt(VERSION);		// Versionskennung
		dout.writeUTF(artikel);
		dout.writeDouble(preis);
		dout.writeUTF(bez);
	}
	//--------------------------------------------------------------------------
	public void readfromFile(DataInputStream din) throws IOException{
		// am Dateiende wirft readInt eine EOFException
		din.readInt();				// Versionskennung
		artikel = din.readUTF();
		preis = din.readDouble();
		bez = din.readUTF();
	}
	//--------------------------------------------------------------------------
	// die nächste Bestellung der Datei, am Dateiende null (die Datei wird geschlossen)
	public static Bestellung nextBestellung(DataInputStream din) throws IOException{
		Bestellung best = new Bestellung();
		try {
			best.readfromFile(din);
			return best;
		} catch (EOFException e) {
			// At end of file the stream is closed here. Callers that loop until null therefore
			// never close it themselves.
			din.close();
			return null;
		}
	}
	//--------------------------------------------------------------------------
			// compareTo
	//----------------------------------------------------------
	public int compareTo(Bestellung best){
		// This is a string comparison, not a numeric one. "Artikel_100000" sorts before
		// "Artikel_10001" because '0' < '1' at the sixth digit.
		int ret = this.artikel.compareTo(best.artikel);    // Artikel Namen Vergleich
		if (ret == 0)
			ret = Double.compare(this.preis, best.preis);   // bei gleichem Artikel: Preisvergleich
		return ret;
	}
	//--------------------------------------------------------------------------
	public String getArtikel(){
		return artikel;
	}
	//--------------------------------------------------------------------------
	public void setArtikel(String value){
		artikel = value;
	}
	
	//--------------------------------------------------------------------------
	public double getPreis(){
		return preis;
	}
	
	//--------------------------------------------------------------------------
	public void setPreis(double value){
		preis = value;
	}

	//--------------------------------------------------------------------------
	public String getBezeichungen(){
		return bez;
	}
	
	//--------------------------------------------------------------------------
	public void setBezeichungen(String value){
		bez = value;
	}

}
