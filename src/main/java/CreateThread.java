// Jeder Thread erzeugt zufällige Bestellungen 

public class CreateThread {
	  private int nr = 0;    // 1..n
	  private int maxItems = 0;
		private String filename = "";    // Dateiname wo der Thread Bestellungen speichert

	// Konstruktor
	public CreateThread(int nr, int maxItems, String filename){
		// TODO
	}
		// RUN 
		//----------------------------------------------------------
	public void run(){
		// TODO
	}
}
