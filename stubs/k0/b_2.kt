// Stand-in for Compose UI's GraphicsLayer under the short name the merged code uses (app/ui/handlers/
// ComposeLambda's last kind: the layer a node coordinator draws into).
package k0

class b_2
