// Stand-in for the mobile ads SDK: told when the initialisation is finished.
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
