import java.util.ArrayList;

public class DataMiningThread extends Thread {
	  private int nr = 0;    // 1..n
	  private String searchBez = "";
	  private String bstFilename = "";
	  private String dataMiningFilename = "";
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
			anz = 0;		    // Anzahl nur für Anzeigezwecke
			ArrayList liste = null; 					// n bestellungen
			// TODO
			
		}
}
