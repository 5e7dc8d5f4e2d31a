import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// ===========================================================
// MAIN CLASS
// ===========================================================
public class EscapeZolaman extends MIDlet {
    Display display = Display.getDisplay(this);
    ZolaCanvas gameCanvas;
    
    public void startApp() {
        // startApp also runs when resuming after pauseApp, so every resume builds a new canvas and
        // restarts the game.
        gameCanvas = new ZolaCanvas(this);
        display.setCurrent(gameCanvas);
        // Must follow canvas creation, since Start calls gameStart on it.
        Start();
    }

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {}

    public void Start() {
        gameCanvas.gameStart();
    }

    public void exit() {
    }
}
