package users.ntnu.fkh.em.HelmholtzCoils_pkg;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A charged particle in the magnetic field of two coaxial current loops (Helmholtz coils). The
 * coils lie in planes z = -D/2 and z = D/2, centred on the z axis, each of radius R and carrying the
 * same current I counterclockwise seen from +z. Units are model units with mu0 = 1.
 */
public class HelmholtzCoils extends Model {
    public HelmholtzCoilsSimulation _simulation = null;
    public HelmholtzCoilsView _view = null;
    public HelmholtzCoils _model = this;

    public static String _getEjsModel () {
        return "users/ntnu/fkh/em/HelmholtzCoils.xml";
    }

    public static String _getModelDirectory () {
        return "users/ntnu/fkh/em/";
    }

    public static java.awt.Dimension _getEjsAppletDimension () {
        return new java.awt.Dimension(581,695);
    }

    public static Set<String> _getEjsResources () {
        Set<String> set = new HashSet<String>();
        set.add("users/ntnu/fkh/em/HelmholtzCoils/HelmholtzCoils.html");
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
        HelmholtzCoils _model = new HelmholtzCoils(_theArguments);
    }

    public static JComponent getModelPane(String[] _theArguments, JFrame _theFrame) {
        _common_initialization(_theArguments);
        HelmholtzCoils _model = new HelmholtzCoils("mainFrame",_theFrame,null,null,_theArguments,true);
        return (JComponent) _model._getView().getComponent("mainFrame");
    }

    public HelmholtzCoils() {
        this(null,null,null,null,null,false);
    }

    public HelmholtzCoils(String[] _theArguments) {
        this(null,null,null,null,_theArguments,true);
    }

    public HelmholtzCoils(String _windowName, java.awt.Frame _theFrame, java.net.URL _startingCodebase, LauncherApplet _theApplet, String[] _theArguments, boolean _autoplayFirstTime) {
        __theArguments = _theArguments;
        __theApplet = _theApplet;
        // --- For numbers to be written with points
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
        if (numberFormat instanceof java.text.DecimalFormat)
            ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
        _simulation = new HelmholtzCoilsSimulation(this,_windowName,_theFrame,_startingCodebase,_autoplayFirstTime);
        _view = (HelmholtzCoilsView) _simulation.getView();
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

    public void _resetModel() {
        _isEnabled_initialization1 = true;
        _isEnabled_evolution1 = true;
        range = 2.0;
        t = 0.0;
        dt = 0.05;
        R = 1.0;
        D = 1.0;
        I = 4.0;
        mu0 = 1.0;
        q = 1.0;
        m = 1.0;
        x0 = 0.3;
        y0 = 0.0;
        z0 = 0.0;
        vx0 = 0.0;
        vy0 = -0.9;
        vz0 = 0.1;
        x = x0;
        y = y0;
        z = z0;
        vx = vx0;
        vy = vy0;
        vz = vz0;
        angle = 0.0;
        n = 11;
        // The field is shown on one plane through the axis: n points in x, one in y, n in z.
        xField = new double[n][1][n];
        yField = new double[n][1][n];
        zField = new double[n][1][n];
        magField = new double[n][1][n];
        _ODEi_evolution1 = new _ODE_evolution1();
    } // end of _resetModel method

    public void _initializeSolvers () {
        for (__PrivateODE _ode : _privateOdesList.values()) _ode.__initializeSolver();
    }

    public void _initializeModel  () {
        if(_isEnabled_initialization1) _initialization1();
        _resetSolvers();
    }

    public void _resetSolvers () {
        _ODEi_evolution1.__resetSolver();
        _external.resetIC();
    } // end of _resetSolvers method

    public void _stepModel () {
        if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
    } // end of _stepModel method

    public void _updateModel () {
    } // end of _updateModel method

    public void _freeMemory () { // A variable set to null may cause the Garbage Collector to free its memory
        xField = null;
        yField = null;
        zField = null;
        magField = null;
        _ODEi_evolution1 = null;
        System.gc(); // Recommend the execution of the Garbage Collector
    } // end of _freeMemory method

    //==============ODE classes===================

    protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

    public ODEInterpolatorEventSolver _getEventSolver (String _name) {
        try {
            return _privateOdesList.get(_name).__getEventSolver();
        } catch (Exception exc) {
            return null;
        }
    }

    public void _setSolverClass (String _name, Class<?> _solver) {
        try {
            _privateOdesList.get(_name).__setSolverClass(_solver);
        } catch (Exception exc) {
            System.err.println("There is no ODE with this name " + _name);
        }
    }

    public String _externalInitCommand (String _ext) {
        return null; // new command for _external
    }

    public void _externalSetValues (boolean _external_readOnly, ExternalApp _external) {
    } // end of _externalSetValues method

    public void _externalGetValues (boolean _external_sendData, ExternalApp _external) {
    } // end of _externalGetValues method

    //------------------------------------------------
    private interface __PrivateODE extends ODE {
        public ODEInterpolatorEventSolver __getEventSolver ();
        public void __setSolverClass (Class<?> _class);
        public void __initializeSolver ();
    } // end of __PrivateODE interface

    private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    public double range = 2.0; // half width of the box shown
    public double t = 0.0;
    public double dt = 0.05;
    public double R = 1.0; // coil radius
    public double D = 1.0; // coil separation
    public double I = 4.0; // current in each coil
    public double mu0 = 1.0; // magnetic constant (model units)
    public double q = 1.0; // charge
    public double m = 1.0; // mass
    public double x0 = 0.3; // start position and velocity, set by the sliders
    public double y0 = 0.0;
    public double z0 = 0.0;
    public double vx0 = 0.0;
    public double vy0 = -0.9;
    public double vz0 = 0.1;
    public double x = x0; // position and velocity of the particle
    public double y = y0;
    public double z = z0;
    public double vx = vx0;
    public double vy = vy0;
    public double vz = vz0;
    public double angle = 0.0; // turn of the field plane about the axis, in degrees
    public int n = 11; // grid points per side of the field plane
    public double[][][] xField; // B shown on the plane (lengths clipped for display)
    public double[][][] yField;
    public double[][][] zField;
    public double[][][] magField; // |B| on the plane
    private boolean _isEnabled_initialization1 = true;
    private boolean _isEnabled_evolution1 = true;
    private _ODE_evolution1 _ODEi_evolution1;

    public void _setPageEnabled(String _page, boolean _enabled) {
        boolean _found = false;
        if("Init Page".equals(_page)) {
            _found = true;
            _isEnabled_initialization1 = _enabled;
        }
        if("time evolution".equals(_page)) {
            _found = true;
            _isEnabled_evolution1 = _enabled;
            _resetSolvers();
        }
        if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
    } // end of _setPageEnabled method

    public void _initialization1 () {
        setStart();
    } // end of _initialization1 method

    /**
     * State layout: x, y, z, vx, vy, vz, and t last.
     */
    private class _ODE_evolution1 implements __PrivateODE {

        private ODESolverInterpolator __solver = null;
        private ODEInterpolatorEventSolver __eventSolver = null;
        private java.lang.Class<?> __solverClass = null;
        private double[] __state = null;
        private boolean __ignoreErrors = false;
        private boolean __mustReinitialize = true;

        _ODE_evolution1 ()  {
            __solverClass = RK4.class;
            __instantiateSolver();
            _privateOdesList.put("time evolution",this);
        }

        public ODEInterpolatorEventSolver __getEventSolver () {
            return __eventSolver;
        }

        public void __setSolverClass (Class<?> _class) {
            __solverClass = _class;
            __instantiateSolver();
            __initializeSolver();
        } // end of __setSolverClass method

        private void __instantiateSolver () {
            // instantiate the state array
            __state = new double[7];
            // fill the state array
            __pushState();
            // instantiate the solver and the event solver
            try {
                Class<?>[] _types = {org.opensourcephysics.numerics.ODE.class};
                Object[] _arguments = {this};
                __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(_types).newInstance(_arguments);
            } catch (Exception exc) { exc.printStackTrace(); }
            __eventSolver = new ODEInterpolatorEventSolver(__solver);
        } // end of __instantiateSolver method

        public void __initializeSolver  () {
            __eventSolver.initialize(dt);
            __eventSolver.setBestInterpolation(false);
            __eventSolver.setMaximumInternalSteps(10000);
            __eventSolver.setEstimateFirstStep(false);
            __eventSolver.setEnableExceptions(false);
            __mustReinitialize = true;
        } // end of __initializeSolver method

        /**
         * Copies the model variables into the state. A value changed outside the solver (a start
         * slider, a reset) forces a solver restart.
         */
        private void __pushState () {
            int _stateIndex = 0;
            if (__state[_stateIndex]!=x) __mustReinitialize = true;
            __state[_stateIndex++] = x;
            if (__state[_stateIndex]!=y) __mustReinitialize = true;
            __state[_stateIndex++] = y;
            if (__state[_stateIndex]!=z) __mustReinitialize = true;
            __state[_stateIndex++] = z;
            if (__state[_stateIndex]!=vx) __mustReinitialize = true;
            __state[_stateIndex++] = vx;
            if (__state[_stateIndex]!=vy) __mustReinitialize = true;
            __state[_stateIndex++] = vy;
            if (__state[_stateIndex]!=vz) __mustReinitialize = true;
            __state[_stateIndex++] = vz;
            if (__state[_stateIndex]!=t) __mustReinitialize = true;
            __state[_stateIndex++] = t;
        } // end of __pushState method

        public void __resetSolver  () {
            __mustReinitialize = true;
        }

        // -------------------------------------------
        // Error checking methods
        // -------------------------------------------
        private void __errorAction () {
            if (__ignoreErrors) return;
            System.err.println(__eventSolver.getErrorMessage());
            java.awt.Component target = _view.getComponent(_simulation.getMainWindow());
            int _result = JOptionPane.showConfirmDialog(target, HelmholtzCoilsSimulation.getEjsString("ODEError.Continue"), HelmholtzCoilsSimulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
            if (_result==JOptionPane.YES_OPTION) __ignoreErrors = true;
            else if (_result==JOptionPane.CANCEL_OPTION) _pause();
        } // end of __errorAction method

        // -------------------------------------------
        // Direct methods
        // -------------------------------------------

        void __stepODE () {
            __eventSolver.setStepSize(dt);
            __eventSolver.setInternalStepSize(dt);
            __eventSolver.setMaximumInternalSteps(10000);
            // fill the state array
            __pushState();
            if (__mustReinitialize) {
                __eventSolver.reinitialize();
                __mustReinitialize = false;
            }
            // evaluating including events
            double _finalStepSize = __eventSolver.step();
            // update the values
            int _stateIndex = 0;
            x = __state[_stateIndex++];
            y = __state[_stateIndex++];
            z = __state[_stateIndex++];
            vx = __state[_stateIndex++];
            vy = __state[_stateIndex++];
            vz = __state[_stateIndex++];
            t = __state[_stateIndex++];
            if (Double.isNaN(_finalStepSize)) __errorAction();
        } // end of __stepODE method

        // -------------------------------------------
        // Methods required by ODE interface
        // -------------------------------------------

        public double[] getState () {
            return __state;
        } // end of getState method

        /**
         * Lorentz force: dv/dt = (q/m) v x B(r), with B the field of both coils at the particle.
         */
        public void getRate (double[] _state, double[] _rate) {
            _rate[_rate.length-1] = 0.0; // Do not allow the time to be modified
            int _stateIndex = 0;
            double x = _state[_stateIndex++];
            double y = _state[_stateIndex++];
            double z = _state[_stateIndex++];
            double vx = _state[_stateIndex++];
            double vy = _state[_stateIndex++];
            double vz = _state[_stateIndex++];
            double[] b = getB(x,y,z);
            double em = q/m;
            int _rateIndex = 0;
            _rate[_rateIndex++] = vx;
            _rate[_rateIndex++] = vy;
            _rate[_rateIndex++] = vz;
            _rate[_rateIndex++] = em*(vy*b[2]-vz*b[1]);
            _rate[_rateIndex++] = em*(vz*b[0]-vx*b[2]);
            _rate[_rateIndex++] = em*(vx*b[1]-vy*b[0]);
            _rate[_rateIndex++] = 1.0;
        } // end of getRate method

    } // end of _ODE_evolution1 class

    /**
     * Gets the B field at (x,y,z) of both coils: coil A at z = -D/2 and coil B at z = D/2.
     */
    public double[] getB(double x, double y, double z) {
        double[] b = new double[3];
        addLoopB(x,y,z+D/2,b);
        addLoopB(x,y,z-D/2,b);
        return b;
    }

    /**
     * Adds to b the Biot-Savart field mu0*I/(4 pi) sum dl x r/|r|^3 of one loop of radius R in the
     * plane z = 0 centred on the z axis, summed over nx straight pieces; (x,y,z) is taken relative
     * to the loop's centre. On the axis the sum is exact: mu0*I*R^2/(2*(R^2+z^2)^(3/2)).
     */
    public void addLoopB(double x, double y, double z, double[] b) {
        int nx = 40;
        double delTheta = 2.0*Math.PI/nx;
        double k = mu0*I/(4.0*Math.PI);
        for(int i =0;i<nx;i++){
            double phi = delTheta*(i+0.5);
            double xt = R*Math.cos(phi);
            double yt = R*Math.sin(phi);
            double d = (x-xt)*(x-xt)+(y-yt)*(y-yt)+z*z;
            double d3 = d*Math.sqrt(d);
            double dlx = -R*delTheta*Math.sin(phi);
            double dly = R*delTheta*Math.cos(phi);
            // dl x r with dl = (dlx, dly, 0) and r = (x-xt, y-yt, z)
            b[0] += k*(dly*z)/d3;
            b[1] += k*(-dlx*z)/d3;
            b[2] += k*(dlx*(y-yt)-dly*(x-xt))/d3;
        }
    }

    /**
     * Fills the field arrays on the plane y = 0 of group3D. The field is symmetric about the axis, so
     * turning the group about the axis shows the field on the turned plane. Arrows are scaled so that
     * the field at the centre of one coil, mu0*I/(2R), is one grid spacing long, and clipped at 1.5
     * spacings near the wires.
     */
    public void computeField() {
        double spacing = 2*range/n;
        double b0 = mu0*I/(2*R);
        for(int i =0; i <n;i++){
            double x = _view.vectorField.indexToX(i);
            for(int k =0;k<n;k++){
                double z = _view.vectorField.indexToZ(k);
                double[] b = getB(x,0,z);
                double mag = Math.sqrt(b[0]*b[0]+b[1]*b[1]+b[2]*b[2]);
                double scale = spacing/b0;
                if (!(mag*scale <= 1.5*spacing)) scale = mag > 0 && !Double.isInfinite(mag) ? 1.5*spacing/mag : 0;
                xField[i][0][k] = b[0]*scale;
                yField[i][0][k] = b[1]*scale;
                zField[i][0][k] = b[2]*scale;
                magField[i][0][k] = mag;
            }
        }
    }

    /**
     * Puts the particle at the start position and velocity and starts the trajectory over. Reset
     * does this, and so do the start sliders while paused: a running particle keeps its course.
     */
    public void setStart() {
        x = x0;
        y = y0;
        z = z0;
        vx = vx0;
        vy = vy0;
        vz = vz0;
        t = 0;
        computeField();
        _resetView();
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

    public double _method_for_drawingPanel3D_minimumX() {
        return -range;
    }

    public double _method_for_drawingPanel3D_minimumY() {
        return -range;
    }

    public double _method_for_drawingPanel3D_minimumZ() {
        return -range;
    }

    public double _method_for_coilA_z() {
        return -D/2;
    }

    public double _method_for_coilA_sizeX() {
        return 2*R;
    }

    public double _method_for_coilA_sizeY() {
        return 2*R;
    }

    public double _method_for_coilB_z() {
        return D/2;
    }

    public double _method_for_coilB_sizeX() {
        return 2*R;
    }

    public double _method_for_coilB_sizeY() {
        return 2*R;
    }

    public double _method_for_velocityArrow_sizeX() {
        return 0.5*vx;
    }

    public double _method_for_velocityArrow_sizeY() {
        return 0.5*vy;
    }

    public double _method_for_velocityArrow_sizeZ() {
        return 0.5*vz;
    }

    public String _method_for_group3D_transformation() {
        return "z:"+angle+"d";
    }

    public double _method_for_vectorField_minimumX() {
        return -range;
    }

    public double _method_for_vectorField_minimumZ() {
        return -range;
    }

    public double _method_for_vectorField_maximum() {
        return mu0*I/R;
    }

    public double _method_for_plane3D_sizeX() {
        return 2*range;
    }

    public double _method_for_plane3D_sizeY() {
        return 2*range;
    }

    public void _method_for_SliderR_dragaction() {
        computeField();
    }

    public void _method_for_SliderR_action() {
        computeField();
    }

    public void _method_for_rField_action() {
        computeField();
    }

    public void _method_for_SliderD_dragaction() {
        computeField();
    }

    public void _method_for_SliderD_action() {
        computeField();
    }

    public void _method_for_dField_action() {
        computeField();
    }

    public void _method_for_Sliderx_dragaction() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Sliderx_action() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidery_dragaction() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidery_action() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Sliderz_dragaction() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Sliderz_action() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidervx_dragaction() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidervx_action() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidervy_dragaction() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidervy_action() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidervz_dragaction() {
        if (_isPaused()) setStart();
    }

    public void _method_for_Slidervz_action() {
        if (_isPaused()) setStart();
    }

} // end of HelmholtzCoils class
