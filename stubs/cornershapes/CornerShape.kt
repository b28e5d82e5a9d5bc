// Stand-in for Material Components' CornerTreatment under the name the merged code uses: how a
// shape's corner is drawn (see shapes/).
package cornershapes

interface CornerShape
