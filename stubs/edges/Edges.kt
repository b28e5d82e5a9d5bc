// Stand-in for Material Components' EdgeTreatment under the names the merged code uses (see
// shapes/). The merged campaign component keeps providers in a shape builder's edge fields, so a
// leading edge is also a provider (of itself, for a drawn edge).
package edges

interface EdgeSpec

interface LeadingEdgeSpec : inject.Provider
