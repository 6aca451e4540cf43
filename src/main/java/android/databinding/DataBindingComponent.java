package android.databinding;

/**
 * The data-binding compiler's component interface. The app declares no instance binding adapters
 * (its adapters are static), so it has no getters.
 */
public interface DataBindingComponent {
}
