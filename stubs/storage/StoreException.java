// Stand-in for Paho's MqttPersistenceException under the name the library copy file/messages uses:
// it is Paho's exception (served), made from a reason code.
package storage;

import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

public class StoreException extends MqttPersistenceException {
    public StoreException(int reasonCode) {
        super(reasonCode);
    }
}
