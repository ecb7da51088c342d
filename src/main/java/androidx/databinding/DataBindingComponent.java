package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates for each app (no library jar
 * holds it); ViewDataBinding and the binding classes name it. The app's layouts use no instance
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
