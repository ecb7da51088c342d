package reflection

/**
 * The application-wide module of the graph. AppComponentImpl takes it as a constructor argument;
 * its bindings are written out in AppComponentImpl itself, so it holds no state.
 */
class ApplicationModule
