/*
 * MIDlet lifecycle entry point that creates one ZolaCanvas, shows it, and forwards start, pause
 * and destroy events to its gameStart and gameStop methods.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// ===========================================================
// MAIN CLASS
// ===========================================================
public class EscapeZolaman extends MIDlet {
    Display display = Display.getDisplay(this);
    ZolaCanvas gameCanvas;
    
    public void startApp() {
        // startApp runs again on each resume, so the canvas is built only once and reused.
        if (gameCanvas == null)
            gameCanvas = new ZolaCanvas(this);
        display.setCurrent(gameCanvas);
        // Runs on every startApp call, so a resume also calls gameStart.
        Start();
    }

    public void pauseApp() {
        // Relies on startApp having already created gameCanvas.
        gameCanvas.gameStop();
    }

    public void destroyApp(boolean unconditional) {
        gameCanvas.gameStop();
    }

    public void Start() {
        gameCanvas.gameStart();
    }

    public void exit() {
    }
}
