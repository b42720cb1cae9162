/*
 * Simulates n charged particles moving in a plane under a magnetic field perpendicular to it, with
 * a field-free rectangle between x1 and x2 that is bounded vertically by ymin and ymax.
 * _resetModel sets the defaults and allocates the x, y, vx and vy arrays, and _initialization1
 * randomizes them. On each _stepModel call the nested _ODE_evolution1 packs those arrays plus t
 * into one state vector, advances it by dt with an event solver that wraps RK4 by default, and
 * copies the result back. The rates come from calA, which reads the shared fields q, m, B and the
 * gap bounds on every evaluation, so edits to those fields take effect on the next step.
 */
package users.ntnu.fkh.em.ChargeInBField_pkg;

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

public class ChargeInBField extends Model {
    public ChargeInBFieldSimulation _simulation = null;
    public ChargeInBFieldView _view = null;
    public ChargeInBField _model = this;

    public static String _getEjsModel () {
        return "users/ntnu/fkh/em/ChargeInBField.xml";
    }

    public static String _getModelDirectory () {
        return "users/ntnu/fkh/em/";
    }

    public static java.awt.Dimension _getEjsAppletDimension () {
        return new java.awt.Dimension(656,478);
    }

    /**
     * Html and image resources bundled with the model; the html page is also registered as the
     * description page by the simulation.
     */
    public static Set<String> _getEjsResources () {
        Set<String> set = new HashSet<String>();
        set.add("users/ntnu/fkh/em/ChargeInBField/ChargeInBField.html");
        set.add("users/ntnu/fkh/em/ChargeInBField/ChargeInB.gif");
        set.add("users/ntnu/fkh/em/ChargeInBField/ChargeInBField.html");
        set.add("users/ntnu/fkh/em/ChargeInBField/ForceEquation.gif");
        return set;
    }

    /**
     * Shared startup for main and getModelPane: it reads "-_lookAndFeel <name>" and the
     * window-decoration flags from the arguments, adds the resource search path, picks the default
     * screen from the "screen" system property, and sets the library path whether or not the
     * "osp_ejs" property is present.
     */
    public static void _common_initialization (String[] _theArguments) {
        {
            String lookAndFeel = null;
            boolean decorateWindows = true;
            if(_theArguments!=null) {
                for(int i=0; i<_theArguments.length; i++) {
                    // The look-and-feel flag consumes the next argument as its value, so ++i stops
                    // the loop from reading that value as a flag.
                    if(_theArguments[i].equals("-_lookAndFeel")) lookAndFeel = _theArguments[++i];
                    else if(_theArguments[i].equals("-_decorateWindows")) decorateWindows = true;
                    else if(_theArguments[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
                }
            }
            // The look and feel changes only when the flag was given; the decoration flags on
            // their own have no effect.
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
        // A missing or non-numeric "screen" property makes parseInt throw, and the exception is
        // swallowed so the screen setting is left untouched.
        try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception ex) { }
        // --- Get and load default library path
        if(!isUnderEjs) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
    }

    public static void main(String[] _theArguments) {
        _common_initialization(_theArguments);
        // This constructor passes true for autoplay the first time.
        ChargeInBField _model = new ChargeInBField(_theArguments);
    }

    /**
     * Builds the model inside a frame supplied by the caller and returns its "mainFrame" view
     * component so it can be placed in another container.
     */
    public static JComponent getModelPane(String[] _theArguments, JFrame _theFrame) {
        _common_initialization(_theArguments);
        ChargeInBField _model = new ChargeInBField("mainFrame",_theFrame,null,null,_theArguments,true);
        return (JComponent) _model._getView().getComponent("mainFrame");
    }

    /**
     * Builds without a window name or frame, with autoplay off.
     */
    public ChargeInBField() {
        this(null,null,null,null,null,false);
    }

    public ChargeInBField(String[] _theArguments) {
        this(null,null,null,null,_theArguments,true);
    }

    /**
     * Order matters: the simulation needs this model to create the view, _view is then read back
     * from the simulation, and arguments are processed only after both exist.
     */
    public ChargeInBField(String _windowName, java.awt.Frame _theFrame, java.net.URL _startingCodebase, LauncherApplet _theApplet, String[] _theArguments, boolean _autoplayFirstTime) {
        __theArguments = _theArguments;
        __theApplet = _theApplet;
        // --- For numbers to be written with points
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
        if (numberFormat instanceof java.text.DecimalFormat)
            ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
        _simulation = new ChargeInBFieldSimulation(this,_windowName,_theFrame,_startingCodebase,_autoplayFirstTime);
        _view = (ChargeInBFieldView) _simulation.getView();
        _simulation.processArguments(_theArguments);
    }

    public View _getView() {
        return _view;
    }

    public Simulation _getSimulation() {
        return _simulation;
    }

    /**
     * One model step per displayed frame, so with dt = 0.05 each frame advances t by 0.05.
     */
    public int _getPreferredStepsPerDisplay() {
        return 1;
    }

    /**
     * Restores every default and reallocates the four particle arrays at size n. With range = 200
     * the view spans x in [-200, 200] and y in [-100, 100], the gap runs from x1 = -20 to x2 = 20,
     * and w = 180.
     */
    public void _resetModel() {
        _isEnabled_initialization1 = true;
        _isEnabled_evolution1 = true;
        range = 200.0;
        xmin = -range;
        xmax = range;
        ymin = -range / 2;
        ymax = range / 2;
        t = 0.0;
        dt = 0.05;
        size = range / 40;
        ratio = 0.1;
        x1 = ratio * xmin;
        x2 = ratio * xmax;
        w = (1 - ratio) * xmax;
        B = 1.0;
        n = 10;
        x = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = 0;
        }
        y = new double[n];
        for (int i = 0; i < n; i++) {
            y[i] = 0;
        }
        vx = new double[n];
        for (int i = 0; i < n; i++) {
            vx[i] = 20;
        }
        vy = new double[n];
        for (int i = 0; i < n; i++) {
            vy[i] = 0;
        }
        q = 1;
        m = 1;
        np = 100;
        // Must come after the arrays are allocated, because the ODE constructor sizes its state
        // vector from x, y, vx and vy. It also registers itself under "time evolution", replacing
        // any earlier instance.
        _ODEi_evolution1 = new _ODE_evolution1();
    } // end of _resetModel method

    public void _initializeSolvers () {
        for (__PrivateODE _ode : _privateOdesList.values()) _ode.__initializeSolver();
    }

    /**
     * Randomizes the particles only when the init page is enabled, then flags the solver to
     * reinitialize so it starts from the new state.
     */
    public void _initializeModel  () {
        if(_isEnabled_initialization1) _initialization1();
        _resetSolvers();
    }

    public void _resetSolvers () {
        _ODEi_evolution1.__resetSolver();
        // Also resets the initial conditions of any attached external applications.
        _external.resetIC();
    } // end of _resetSolvers method

    public void _stepModel () {
        // When the "time evolution" page is disabled nothing is integrated, and all particles stay
        // where they are.
        if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
    } // end of _stepModel method

    public void _updateModel () {
    } // end of _updateModel method

    public void _freeMemory () { // A variable set to null may cause the Garbage Collector to free its memory
        x = null;
        y = null;
        vx = null;
        vy = null;
        _ODEi_evolution1 = null;
        System.gc(); // Recommend the execution of the Garbage Collector
    } // end of _freeMemory method

    //==============ODE classes===================

    protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

    /**
     * Looks up the ODE by page name; an unknown name makes get return null, and the resulting
     * exception becomes a null result.
     */
    public ODEInterpolatorEventSolver _getEventSolver (String _name) {
        try {
            return _privateOdesList.get(_name).__getEventSolver();
        } catch (Exception exc) {
            return null;
        }
    }

    /**
     * Replaces the integrator class of the named ODE, which rebuilds and reinitializes its solver;
     * an unknown name only prints a message.
     */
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

        /**
         *
         * Locates events
         *
         */
        public ODEInterpolatorEventSolver __getEventSolver ();

        /**
         *
         * Sets a new ODE solver class
         *
         * @param _class
         */
        public void __setSolverClass (Class<?> _class);

        /**
         *
         * Initializes the solver
         *
         */
        public void __initializeSolver ();
    } // end of __PrivateODE interface

    /**
     * Field initializers run in declaration order and each reads earlier fields, so range must
     * stay above the bounds derived from it; the values match those set in _resetModel.
     */
    private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    public double range = 200.0;
    public double xmin = -range;
    public double xmax = range;
    public double ymin = -range / 2;
    public double ymax = range / 2;
    public double t = 0.0;
    public double dt = 0.05;
    public double size = range / 40;
    public double ratio = 0.1;
    public double x1 = ratio * xmin;
    public double x2 = ratio * xmax;
    public double w = (1 - ratio) * xmax;
    public double B = 1.0;
    public int n = 10;
    public double[] x;
    public double[] y;
    public double[] vx;
    public double[] vy;
    public double q = 1;
    public double m = 1;
    public int np = 100;
    private boolean _isEnabled_initialization1 = true;
    private boolean _isEnabled_evolution1 = true;
    private _ODE_evolution1 _ODEi_evolution1;
    /**
     * Holds q/m and is recomputed on every calA call.
     */
    double em;

    /**
     * Switches a model page by its name. Changing "time evolution" also flags the solver for
     * reinitialization, so stepping resumes from the current arrays. A name that matches neither
     * page only prints a warning.
     */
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
        for (int i = 0; i < n; i++) {
            // With the default range of 200 this places x in [-100, 100), half the x span, y in
            // [-50, 50), vx in [-50, 50) and vy in [-25, 25).
            x[i] = (xmin+(xmax-xmin)*Math.random())/2;
            y[i] = ymax*(Math.random()-0.5);
            vx[i] = range / 2 * (Math.random() - 0.5);
            vy[i] = range / 4 * (Math.random() - 0.5);
        }
        // Recomputes the gap from ratio, which also refreshes the view.
        setW();
        _resetView();
    } // end of _initialization1 method

    /**
     * Integrates every particle as one state vector laid out as all x, then all y, all vx and all
     * vy, with t last. With n = 10 that is 41 entries, and t sits at index 40.
     */
    private class _ODE_evolution1 implements __PrivateODE {

        private ODESolverInterpolator __solver = null;
        private ODEInterpolatorEventSolver __eventSolver = null;
        private java.lang.Class<?> __solverClass = null;
        private double[] __state = null;
        /**
         * Set once the user chooses to ignore integration errors; later failed steps then pass
         * silently.
         */
        private boolean __ignoreErrors = false;
        /**
         * Starts true so the first push skips the change checks and the first step reinitializes
         * the solver.
         */
        private boolean __mustReinitialize = true;
        /**
         * Scratch copies that getRate fills from the solver's trial state, so intermediate stages
         * never write into the model arrays; their lengths also record the sizes the solver was
         * built for.
         */
        private double[] _x; // state of x
        private double[] _y; // state of y
        private double[] _vx; // state of vx
        private double[] _vy; // state of vy

        _ODE_evolution1 ()  {
            // RK4 is the default integrator. "time evolution" is the name that _getEventSolver,
            // _setSolverClass and _setPageEnabled use.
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

        /**
         * Sizes the state vector for the current array lengths plus one slot for t, then builds
         * the solver by reflection through its constructor that takes an ODE; a construction
         * failure is only printed.
         */
        private void __instantiateSolver () {
            // instantiate the state array
            __state = new double[1+x.length+y.length+vx.length+vy.length];
            // instantiate the copies
            _x = new double[x.length];
            _y = new double[y.length];
            _vx = new double[vx.length];
            _vy = new double[vy.length];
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
            // Applies dt and fixed options: no best interpolation, at most 10000 internal steps,
            // no first-step estimate, and exceptions off; __stepODE instead treats a NaN step size
            // as an error.
            __eventSolver.initialize(dt);
            __eventSolver.setBestInterpolation(false);
            __eventSolver.setMaximumInternalSteps(10000);
            __eventSolver.setEstimateFirstStep(false);
            __eventSolver.setEnableExceptions(false);
            __mustReinitialize = true;
        } // end of __initializeSolver method

        /**
         * Copies the model arrays and t into the state vector. Before each block is copied its old
         * contents are compared, and any difference means the variables changed outside the
         * solver, for example through a reset or an edit, so the solver must reinitialize instead
         * of continuing from its previous step.
         */
        private void __pushState () {
            int _index, _stateIndex = 0;
            // Put x values into state array
            if (!__mustReinitialize) {
                for (_index = 0; _index < x.length; _index++) {
                    if (__state[_stateIndex+_index]!=x[_index]) {
                        __mustReinitialize = true;
                        break;
                    }
                }
            }
            System.arraycopy(x,0,__state,_stateIndex,x.length);
            _stateIndex += x.length;
            // Put y values into state array
            if (!__mustReinitialize) {
                for (_index = 0; _index < y.length; _index++) {
                    if (__state[_stateIndex+_index]!=y[_index]) {
                        __mustReinitialize = true;
                        break;
                    }
                }
            }
            System.arraycopy(y,0,__state,_stateIndex,y.length);
            _stateIndex += y.length;
            // Put vx values into state array
            if (!__mustReinitialize) {
                for (_index = 0; _index < vx.length; _index++) {
                    if (__state[_stateIndex+_index]!=vx[_index]) {
                        __mustReinitialize = true;
                        break;
                    }
                }
            }
            System.arraycopy(vx,0,__state,_stateIndex,vx.length);
            _stateIndex += vx.length;
            // Put vy values into state array
            if (!__mustReinitialize) {
                for (_index = 0; _index < vy.length; _index++) {
                    if (__state[_stateIndex+_index]!=vy[_index]) {
                        __mustReinitialize = true;
                        break;
                    }
                }
            }
            System.arraycopy(vy,0,__state,_stateIndex,vy.length);
            _stateIndex += vy.length;
            // t occupies the last slot, just after the vy block.
            if (__state[_stateIndex]!=t) __mustReinitialize = true;
            __state[_stateIndex++] = t;
        } // end of __pushState method

        /**
         *
         * Checks if the arrays have changed
         *
         * @return
         */
        private boolean __arraysChanged () {
            // Only lengths are compared here; changes in values are caught by __pushState.
            if (x.length!=_x.length) return true;
            if (y.length!=_y.length) return true;
            if (vx.length!=_vx.length) return true;
            if (vy.length!=_vy.length) return true;
            return false;
        } // end of __arraysChanged method

        public void __resetSolver  () {
            // Forces the next __stepODE to reinitialize the event solver.
            __mustReinitialize = true;
        }

        // -------------------------------------------
        // Error checking methods
        // -------------------------------------------
        private void __errorAction () {
            // Prints the solver's message, then asks the user: Yes ignores all later errors,
            // Cancel pauses the simulation, and No continues and asks again on the next failure.
            if (__ignoreErrors) return;
            System.err.println(__eventSolver.getErrorMessage());
            java.awt.Component target = _view.getComponent(_simulation.getMainWindow());
            int _result = JOptionPane.showConfirmDialog(target, ChargeInBFieldSimulation.getEjsString("ODEError.Continue"), ChargeInBFieldSimulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
            if (_result==JOptionPane.YES_OPTION) __ignoreErrors = true;
            else if (_result==JOptionPane.CANCEL_OPTION) _pause();
        } // end of __errorAction method

        // -------------------------------------------
        // Direct methods
        // -------------------------------------------

        void __stepODE () {
            if(__arraysChanged()) __initializeSolver();
            // dt is reapplied on every step so edits to it take effect immediately.
            __eventSolver.setStepSize(dt);
            __eventSolver.setInternalStepSize(dt);
            __eventSolver.setMaximumInternalSteps(10000);
            // fill the state array
            __pushState();
            // Reinitialization happens after the push so the solver restarts from the state just
            // written.
            if (__mustReinitialize) {
                __eventSolver.reinitialize();
                __mustReinitialize = false;
            }
            // evaluating including events
            double _finalStepSize = __eventSolver.step();
            // update the values
            // Copy x values from the state array
            int _stateIndex = 0;
            // The state vector was advanced in place, and it is unpacked in the same x, y, vx, vy,
            // t order used by __pushState.
            System.arraycopy(__state,_stateIndex,x,0,x.length);
            _stateIndex += x.length;
            // Copy y values from the state array
            System.arraycopy(__state,_stateIndex,y,0,y.length);
            _stateIndex += y.length;
            // Copy vx values from the state array
            System.arraycopy(__state,_stateIndex,vx,0,vx.length);
            _stateIndex += vx.length;
            // Copy vy values from the state array
            System.arraycopy(__state,_stateIndex,vy,0,vy.length);
            _stateIndex += vy.length;
            // Copy variable t from the state array
            t = __state[_stateIndex++];
            // A NaN step size marks a failed step; by this point the arrays have already been
            // overwritten from the state vector.
            if (Double.isNaN(_finalStepSize)) __errorAction();

        } // end of __stepODE method

        // -------------------------------------------
        // Methods required by ODE interface
        // -------------------------------------------

        public double[] getState () {
            // Returns the live state vector, which the solver advances in place and __stepODE
            // reads back.
            return __state;
        } // end of getState method

        /**
         * Lorentz-force equations with B normal to the plane: dx/dt = vx, dy/dt = vy, dvx/dt =
         * (q/m)·vy·B and dvy/dt = -(q/m)·vx·B outside the gap, and zero acceleration inside it.
         * The final slot is written again with 1.0 at the end, so t advances at unit rate.
         */
        public void getRate (double[] _state, double[] _rate) {
            _rate[_rate.length-1] = 0.0; // Do not allow the time to be modified

            /* Mapped Names */
            int _stateIndex = 0;
            // Fill x values from _state
            System.arraycopy(_state,_stateIndex,_x,0,_x.length);
            _stateIndex += _x.length;
            // Fill y values from _state
            System.arraycopy(_state,_stateIndex,_y,0,_y.length);
            _stateIndex += _y.length;
            // Fill vx values from _state
            System.arraycopy(_state,_stateIndex,_vx,0,_vx.length);
            _stateIndex += _vx.length;
            // Fill vy values from _state
            System.arraycopy(_state,_stateIndex,_vy,0,_vy.length);
            _stateIndex += _vy.length;
            // Fill variable t from _state
            double t = _state[_stateIndex++];

            /* Evaluate */
            int _rateIndex = 0;
            // Derivative of x[i]
            for (int i = 0, n = _x.length; i<n; i++)
                _rate[_rateIndex++] = _vx[i];
            // Derivative of y[i]
            for (int i = 0, n = _y.length; i<n; i++)
                _rate[_rateIndex++] = _vy[i];
            // Derivative of vx[i]
            for (int i = 0, n = _vx.length; i<n; i++)
                _rate[_rateIndex++] = calA(_x[i],_y[i],_vy[i]);
            // Derivative of vy[i]
            for (int i = 0, n = _vy.length; i<n; i++)
                _rate[_rateIndex++] = calA(_x[i],_y[i],-_vx[i]);
            // Derivative of t
            _rate[_rateIndex++] = 1.0;
        } // end of getRate method

    } // end of _ODE_evolution1 class

    /**
     *
     * Calculates acceleration at given position (x,y) of particle with known
     * velocity v; it is zero inside the gap between x1 and x2
     *
     * @param x
     * @param y
     * @param v
     * @return
     */
    public double calA(double x, double y, double v) {
        // Example with the defaults q = m = B = 1: calA(50, 0, 3) returns 1·3·1 = 3, while calA(0,
        // 0, 3) returns 0.
        em = q / m;
        // Points on the bounds count as inside the gap, and above ymax or below ymin the field
        // applies even when x lies between x1 and x2.
        if (x < x1 || x > x2 || y > ymax || y < ymin) {
            return em*v*B;
        } else {
            return 0;
        }
    }

    /**
     *
     * Updates the gap bounds and the magnet width from ratio
     *
     */
    public void setW() {
        // With range 200 and ratio 0.1 this gives x1 = -20, x2 = 20 and w = 180, while ratio 0.5
        // gives -100, 100 and 100. In each case w = xmax - x2, so each magnet spans from a gap
        // edge to the edge of the view.
        x1 = ratio * xmin;
        x2 = ratio * xmax;
        w = (1 - ratio) * xmax;
        // Refreshes the view so the magnets are redrawn at the new size.
        _resetView();
    } // end of setW method

    public void _method_for_playpause_actionOn() {
        _play();
    }

    public void _method_for_playpause_actionOff() {
        _pause();
    }

    public void _method_for_reset_action() {
        _reset();
    }

    public double _method_for_leftMagnet_sizeY() {
        // 4·range = 800, four times the visible height of 200.
        return 4*range;
    }

    public double _method_for_rightMagnet_sizeY() {
        return 4*range;
    }

    public void _method_for_Sliderd_dragaction() {
        // Dragging the gap slider recomputes the gap bounds and magnet width.
        setW();
    }

} // end of ChargeInBField class
