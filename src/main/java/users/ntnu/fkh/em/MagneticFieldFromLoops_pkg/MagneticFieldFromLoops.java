package users.ntnu.fkh.em.MagneticFieldFromLoops_pkg;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class MagneticFieldFromLoops extends Model {
    public MagneticFieldFromLoopsSimulation _simulation = null;
    public MagneticFieldFromLoopsView _view = null;
    public MagneticFieldFromLoops _model = this;

    public static String _getEjsModel () {
        return "users/ntnu/fkh/em/MagneticFieldFromLoops.xml";
    }

    public static String _getModelDirectory () {
        return "users/ntnu/fkh/em/";
    }

    public static java.awt.Dimension _getEjsAppletDimension () {
        return new java.awt.Dimension(537,519);
    }

    public static Set<String> _getEjsResources () {
        Set<String> set = new HashSet<String>();
        set.add("users/ntnu/fkh/em/MagneticFieldFromLoops/MagneticFieldFromLoops.html");
        return set;
    }

    public static void _common_initialization (String[] _theArguments) {
        {
            String lookAndFeel = null;
            boolean decorateWindows = true;
            if(_theArguments!=null) {
                for(int i=0; i<_theArguments.length; i++) {
                    if(_theArguments[i].equals("-_lookAndFeel")) lookAndFeel = _theArguments[++i];
                    else if(_theArguments[i].equals("-_decorateWindows")) decorateWindows = true;
                    else if(_theArguments[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
                }
            }
            if(lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
        }
        ResourceLoader.addSearchPath("users/ntnu/fkh/em/");
        boolean isUnderEjs = false;
        try {
            if (System.getProperty("osp_ejs")!=null) {
                Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
                isUnderEjs = true;
            }
        } catch (Exception ex) { isUnderEjs = false; }
        try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception ex) { }
        // --- Get and load default library path
        if(!isUnderEjs) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
    }

    public static void main(String[] _theArguments) {
        _common_initialization(_theArguments);
        MagneticFieldFromLoops _model = new MagneticFieldFromLoops(_theArguments);
    }

    public static JComponent getModelPane(String[] _theArguments, JFrame _theFrame) {
        _common_initialization(_theArguments);
        MagneticFieldFromLoops _model = new MagneticFieldFromLoops("Frame",_theFrame,null,null,_theArguments,true);
        return (JComponent) _model._getView().getComponent("Frame");
    }

    public MagneticFieldFromLoops() {
        this(null,null,null,null,null,false);
    }

    public MagneticFieldFromLoops(String[] _theArguments) {
        this(null,null,null,null,_theArguments,true);
    }

    public MagneticFieldFromLoops(String _windowName, java.awt.Frame _theFrame, java.net.URL _startingCodebase, LauncherApplet _theApplet, String[] _theArguments, boolean _autoplayFirstTime) {
        __theArguments = _theArguments;
        __theApplet = _theApplet;
        // --- For numbers to be written with points
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
        if (numberFormat instanceof java.text.DecimalFormat)
            ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
        _simulation = new MagneticFieldFromLoopsSimulation(this,_windowName,_theFrame,_startingCodebase,_autoplayFirstTime);
        _view = (MagneticFieldFromLoopsView) _simulation.getView();
        _simulation.processArguments(_theArguments);
    }

    public View _getView() {
        return _view;
    }

    public Simulation _getSimulation() {
        return _simulation;
    }

    public int _getPreferredStepsPerDisplay() {
        return 1;
    }

    /**
     * Resets every variable to its declared start value. The arrays are allocated here, with the
     * sizes nLoops, nSeg, np and nGrid give them, so the view finds them all in place.
     */
    public void _resetModel() {
        _isEnabled_initialization1 = true;
        _isEnabled_evolution1 = true;
        t = 0.0;
        dt = 0.05;
        range = 2.0;
        R = 1.0;
        I = 1.0;
        mu0 = 4 * Math.PI * 1e-7;
        pitch = 0.25;
        nLoops = 1;
        maxLoops = 10;
        nSeg = 36;
        np = 7;
        nGrid = 41;
        zSlice = 0.0;
        vSlice = 1.0;
        showFlux = false;
        fieldMax = 4 * mu0 * I / (2 * R);
        allocate();
    } // end of _resetModel method

    public void _initializeSolvers () {
    }

    public void _initializeModel  () {
        if(_isEnabled_initialization1) _initialization1();
        _resetSolvers();
    }

    public void _resetSolvers () {
        _external.resetIC();
    } // end of _resetSolvers method

    public void _stepModel () {
        if(_isEnabled_evolution1) _evolution1();
    } // end of _stepModel method

    public void _updateModel () {
    } // end of _updateModel method

    public void _freeMemory () { // A variable set to null may cause the Garbage Collector to free its memory
        coil = null;
        xField = null;
        yField = null;
        zField = null;
        magField = null;
        flux = null;
        outline = null;
        System.gc(); // Recommend the execution of the Garbage Collector
    } // end of _freeMemory method

    public String _externalInitCommand (String _ext) {
        return null; // new command for _external
    }

    public void _externalSetValues (boolean _external_readOnly, ExternalApp _external) {
    } // end of _externalSetValues method

    public void _externalGetValues (boolean _external_sendData, ExternalApp _external) {
    } // end of _externalGetValues method

    private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    public double t = 0.0;
    public double dt = 0.05;
    /** Half the side of the box shown, in m: the view runs from -range to range on each axis. */
    public double range = 2.0;
    /** Radius of every coil, in m. */
    public double R = 1.0;
    /** Current in every coil, in A, counterclockwise seen from +z. */
    public double I = 1.0;
    public double mu0 = 4 * Math.PI * 1e-7;
    /** Distance between neighbouring coils along z, in m. */
    public double pitch = 0.25;
    public int nLoops = 1;
    public int maxLoops = 10;
    /** Straight segments each coil is cut into for the Biot-Savart sum. */
    public int nSeg = 36;
    /** Grid points per axis of the 3D field. */
    public int np = 7;
    /** Cells per side of the flux map on the slice. */
    public int nGrid = 41;
    /** Height of the slice, in m. */
    public double zSlice = 0.0;
    /** Speed of the slice, in m/s; its sign turns at the top and the bottom of the box. */
    public double vSlice = 1.0;
    public boolean showFlux = false;
    /** Field of the darkest arrows, in T: the colours of vectorField3D run from 0 to fieldMax. */
    public double fieldMax = 4 * mu0 * I / (2 * R);
    /** The coils as one polygon: nSeg+1 points for each coil, one coil after the other. */
    public double[][] coil;
    /** The 3D field on the grid, in T. */
    public double[][][] xField;
    public double[][][] yField;
    public double[][][] zField;
    /** Size of B at each grid point, in T. */
    public double[][][] magField;
    /** z-component of B on the slice, in T, cell [i][j] at x index i and y index j. */
    public double[][] flux;
    /** The coils' outline seen from above: nSeg+1 points (x,y) on the circle of radius R. */
    public double[][] outline;
    /** The colour range of the flux map, in T. */
    public double fluxMin = 0;
    public double fluxMax = 1;
    /** z-component of B at the centre of the coils and on the axis at the slice, in T. */
    public double centreB = 0;
    public double sliceB = 0;
    private boolean _isEnabled_initialization1 = true;
    private boolean _isEnabled_evolution1 = true;

    public void _setPageEnabled(String _page, boolean _enabled) {
        boolean _found = false;
        if("Init Page".equals(_page)) {
            _found = true;
            _isEnabled_initialization1 = _enabled;
        }
        if("Evol Page".equals(_page)) {
            _found = true;
            _isEnabled_evolution1 = _enabled;
        }
        if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
    } // end of _setPageEnabled method

    public void _initialization1 () {
        setCoils();
    } // end of _initialization1 method

    /**
     * The slice moves through the coils at vSlice and turns back at the top and the bottom of the
     * box; the flux map follows it.
     */
    public void _evolution1 () {
        t += dt;
        zSlice += vSlice * dt;
        if (zSlice > range) {
            zSlice = 2 * range - zSlice;
            vSlice = -Math.abs(vSlice);
        } else if (zSlice < -range) {
            zSlice = -2 * range - zSlice;
            vSlice = Math.abs(vSlice);
        }
        computeFlux();
    } // end of _evolution1 method

    /** Allocates the arrays for the present sizes. */
    void allocate() {
        coil = new double[nLoops * (nSeg + 1)][3];
        outline = new double[nSeg + 1][2];
        xField = new double[np][np][np];
        yField = new double[np][np][np];
        zField = new double[np][np][np];
        magField = new double[np][np][np];
        flux = new double[nGrid][nGrid];
    }

    /** Height of coil k, the coils centred on z = 0. */
    public double loopZ(int k) {
        return (k - (nLoops - 1) / 2.0) * pitch;
    }

    /**
     * Builds the coils from nLoops (kept between 1 and maxLoops) and recomputes the 3D field and
     * the flux map.
     */
    public void setCoils() {
        if (nLoops < 1) nLoops = 1;
        if (nLoops > maxLoops) nLoops = maxLoops;
        // A new number of coils needs a coil array of the new size; the view takes the new array.
        if (coil.length != nLoops * (nSeg + 1)) coil = new double[nLoops * (nSeg + 1)][3];
        double dphi = 2 * Math.PI / nSeg;
        for (int k = 0; k < nLoops; k++) {
            for (int i = 0; i <= nSeg; i++) {
                double[] p = coil[k * (nSeg + 1) + i];
                p[0] = R * Math.cos(i * dphi);
                p[1] = R * Math.sin(i * dphi);
                p[2] = loopZ(k);
            }
        }
        for (int i = 0; i <= nSeg; i++) {
            outline[i][0] = R * Math.cos(i * dphi);
            outline[i][1] = R * Math.sin(i * dphi);
        }
        centreB = getB(0, 0, 0)[2];
        computeField();
        computeFlux();
    }

    /**
     * B at (x,y,z), in T, summed over every straight segment of every coil (Biot-Savart):
     * dB = mu0 I/(4 pi) dl x r / r^3, with r from the segment's midpoint to the field point.
     */
    public double[] getB(double x, double y, double z) {
        double bx = 0, by = 0, bz = 0;
        for (int k = 0; k < nLoops; k++) {
            int first = k * (nSeg + 1);
            for (int i = 0; i < nSeg; i++) {
                double[] a = coil[first + i], b = coil[first + i + 1];
                double dlx = b[0] - a[0], dly = b[1] - a[1], dlz = b[2] - a[2];
                double rx = x - (a[0] + b[0]) / 2, ry = y - (a[1] + b[1]) / 2, rz = z - (a[2] + b[2]) / 2;
                double r2 = rx * rx + ry * ry + rz * rz;
                if (r2 < 1e-12) continue;
                double r3 = r2 * Math.sqrt(r2);
                bx += (dly * rz - dlz * ry) / r3;
                by += (dlz * rx - dlx * rz) / r3;
                bz += (dlx * ry - dly * rx) / r3;
            }
        }
        double c = mu0 * I / (4 * Math.PI);
        return new double[] {c * bx, c * by, c * bz};
    }

    /**
     * Arrow length per tesla for arrow3D and arrow3D2: the field at the centre of one coil,
     * mu0 I/(2R), is drawn a fifth of the coil radius long, so more coils draw longer arrows.
     */
    public double fieldScale() {
        return 0.2 * R / (mu0 * I / (2 * R));
    }

    /**
     * The 3D field at the centres of vectorField3D's grid cells, which the view gives, so the view
     * must exist before this runs.
     */
    public void computeField() {
        for (int i = 0; i < np; i++) {
            double x = _view.vectorField3D.indexToX(i);
            for (int j = 0; j < np; j++) {
                double y = _view.vectorField3D.indexToY(j);
                for (int k = 0; k < np; k++) {
                    double[] b = getB(x, y, _view.vectorField3D.indexToZ(k));
                    xField[i][j][k] = b[0];
                    yField[i][j][k] = b[1];
                    zField[i][j][k] = b[2];
                    magField[i][j][k] = Math.sqrt(b[0] * b[0] + b[1] * b[1] + b[2] * b[2]);
                }
            }
        }
    }

    /** Centre of flux cell i; with nGrid odd the middle cell lies on the axis. */
    public double cellCentre(int i) {
        return -range + (i + 0.5) * 2 * range / nGrid;
    }

    /**
     * Bz on the slice at zSlice, for the flux map. Its colour range runs from a quarter of the
     * centre field below zero to a quarter above it, the same at every height of the slice.
     */
    public void computeFlux() {
        for (int i = 0; i < nGrid; i++) {
            for (int j = 0; j < nGrid; j++) {
                flux[i][j] = getB(cellCentre(i), cellCentre(j), zSlice)[2];
            }
        }
        sliceB = getB(0, 0, zSlice)[2];
        fluxMax = 1.25 * centreB;
        fluxMin = -0.25 * centreB;
    }

    public void _method_for_playpause_actionOn() {
        _play();
    }

    public void _method_for_playpause_actionOff() {
        _pause();
    }

    public void _method_for_stepButton_action() {
        _step();
    }

    public void _method_for_reset_action() {
        _reset();
    }

    public void _method_for_varField_action() {
        setCoils();
    }

    public void _method_for_Sliderz_action() {
        computeFlux();
    }

    public void _method_for_Sliderz_dragaction() {
        computeFlux();
    }

    public double _method_for_Sliderz_minimum() {
        return -range;
    }

    public double _method_for_drawingPanel3D_minimumX() {
        return -range;
    }

    public double _method_for_drawingPanel3D_minimumY() {
        return -range;
    }

    public double _method_for_drawingPanel3D_minimumZ() {
        return -range;
    }

    public double _method_for_vectorField3D_minimumX() {
        return -range;
    }

    public double _method_for_vectorField3D_minimumY() {
        return -range;
    }

    public double _method_for_vectorField3D_minimumZ() {
        return -range;
    }

    public double _method_for_arrow3D_sizeZ() {
        return centreB * fieldScale();
    }

    public double _method_for_plane3D_sizeX() {
        return 2 * range;
    }

    public double _method_for_plane3D_sizeY() {
        return 2 * range;
    }

    public double _method_for_arrow3D2_sizeZ() {
        return sliceB * fieldScale();
    }

    public double _method_for_DrawingPanel_minimumX() {
        return -range;
    }

    public double _method_for_DrawingPanel_minimumY() {
        return -range;
    }

    public double _method_for_scalarField_minimumX() {
        return -range;
    }

    public double _method_for_scalarField_minimumY() {
        return -range;
    }

} // end of MagneticFieldFromLoops class
