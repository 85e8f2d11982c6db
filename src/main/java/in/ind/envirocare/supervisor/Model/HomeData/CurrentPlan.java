/*
 * Empty class with no fields; Gson fills nothing into it.
 */
package in.ind.envirocare.supervisor.Model.HomeData;

public class CurrentPlan {
}
