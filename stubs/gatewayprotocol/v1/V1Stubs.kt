// Stand-in for the Unity Ads SDK's gatewayprotocol.v1 (no registry serves the SDK): only the types, constructors
// and members that the service factories use; constructor parameters are kept as vals so the wiring can be seen.
package gatewayprotocol.v1

class NativeConfigurationOuterClass {
    class NativeConfiguration
}
