// Stand-in for AdColony's AdColonyAppOptions (plain, no real service).
package d.b.a;

/**
 * App options for AdColony; none are used.
 */
public class k {
}
