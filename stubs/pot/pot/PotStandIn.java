// Stand-in for the cooking pot, a Bluetooth LE device, acting through Robolectric's Bluetooth
// shadows: while on, it advertises as "HC-01" once a second (a screen that scans finds it even
// while it is connected), takes the GATT connection, offers the pot's service with its notifying
// temperature characteristic and, once notifications are on, notifies [hi, lo, 0x00] (big-endian
// degrees) every second of the main looper's clock. Its heating model is plain: it stays at room
// temperature until heatTo() lights the fire, then moves RISE degrees a second to the target and
// holds it.
package pot;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static org.robolectric.Shadows.shadowOf;

public final class PotStandIn implements Runnable, ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {

	public static final String ADDRESS = "48:43:00:00:00:01";
	public static final int ROOM = 25;
	public static final int RISE = 2;
	private static final UUID SERVICE = UUID.fromString("bb70aa50-ce2a-eb94-cfef-9b9f4a3919fd");
	private static final UUID TEMPERATURE = UUID.fromString("bb70aa56-ce2a-eb94-cfef-9b9f4a3919fd");
	private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final Handler clock = new Handler(Looper.getMainLooper());
	private final BluetoothAdapter adapter;
	private final BluetoothDevice device;
	private final BluetoothGattService service =
			new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
	private final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
			TEMPERATURE, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
	private final BluetoothGattDescriptor config = new BluetoothGattDescriptor(
			CONFIG, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
	private BluetoothGatt gatt;
	private int temperature = ROOM;
	private int target = ROOM;

	/** Turns the phone's Bluetooth on (with the app's Bluetooth permissions) and the pot on. */
	public static PotStandIn switchOn(Application app) {
		shadowOf(app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION);
		return new PotStandIn(app);
	}

	private PotStandIn(Context context) {
		adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setEnabled(true);
		device = adapter.getRemoteDevice(ADDRESS);
		shadowOf(device).setName("HC-01");
		shadowOf(device).setGattConnectionInterceptor(this);
		characteristic.addDescriptor(config);
		service.addCharacteristic(characteristic);
		clock.postDelayed(this, 1000);
	}

	/** Lights the fire: from the next second on, the pot heats towards target and holds it. */
	public void heatTo(int target) {
		this.target = target;
	}

	/** The link to the phone drops; the pot stays on. */
	public void disconnect() {
		shadowOf(gatt).notifyDisconnection(ADDRESS);
	}

	public int temperature() {
		return temperature;
	}

	@Override
	public void onNewGattConnection(final BluetoothGatt gatt) {
		this.gatt = gatt;
		config.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		shadowOf(gatt).addDiscoverableService(service);
		shadowOf(gatt).allowCharacteristicNotification(characteristic);
		clock.post(() -> shadowOf(gatt).notifyConnection(ADDRESS));
	}

	@Override
	public void run() {
		temperature += Math.max(-RISE, Math.min(RISE, target - temperature));
		for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
			// Each tick, every registered LE scan callback hears the pot with an empty scan record
			// and a fixed signal strength of -50, so code that reads the name or service UUIDs
			// from the record finds nothing; the name it sees comes only from the shadow device.
			scan.onLeScan(device, -50, new byte[0]);
		}
		if (gatt != null && shadowOf(gatt).isConnected()
				&& Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
			characteristic.setValue(new byte[] {(byte) (temperature >> 8), (byte) temperature, 0});
			shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
		}
		clock.postDelayed(this, 1000);
	}
}
