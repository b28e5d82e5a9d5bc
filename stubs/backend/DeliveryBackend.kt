// Stand-in for Firebase transport's TransportBackend under the name the merged code uses (not the
// SDKs' backend server of this folder): what delivers events of one backend name.
package backend

/**
 * Declares no methods; Firebase's TransportBackend declares decorate and send.
 */
interface DeliveryBackend
