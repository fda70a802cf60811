package jalralio.setraspasossalc;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

/**
 * Bundle activator that registers PTraspasosSalC as a service on start.
 */
public class TraspasosSalCActivator implements BundleActivator {

    @Override
    public void start(BundleContext context) throws Exception {
        // Passes the class, not an instance, so no PTraspasosSalC is created here.
        LazyElement.registerService(context, PTraspasosSalC.class);
    }

    /**
     * Stop does no cleanup of its own.
     */
    @Override
    public void stop(BundleContext context) throws Exception {
    }
}
