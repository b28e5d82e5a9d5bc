// Stand-in for Firebase transport's default backend under the name the merged code uses: decorate
// adds the backend's own metadata to an event (none here).
package delivery

import transport.TransportEvent

class DefaultDeliveryBackend : backend.DeliveryBackend {
    fun decorate(event: TransportEvent): TransportEvent = event
}
