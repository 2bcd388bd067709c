// Stand-in for the mobile ads SDK: the status of a finished initialisation.
package initialization;

public interface InitializationStatus {
}
