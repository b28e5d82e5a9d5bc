/*
 * An empty interface with no methods that types can implement to be marked.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

public interface InAppPresenterMarker {}
