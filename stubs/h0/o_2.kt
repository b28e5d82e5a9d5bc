// Stand-in for Compose UI's Canvas under the short name the merged code uses (app/ui/handlers/
// ComposeLambda's last kind: what a node coordinator draws on).
package h0

interface o_2
