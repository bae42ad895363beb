// Stand-in for the device-identifier (query id) SDK's result listener.
package cn.shuzilm.core;

public interface Listener {
    void handler(String queryId);
}
