/**
 * Abstract grouping of polysilicon gates under Metal that adds no members.
 */
abstract class PolySi extends Metal {

	
}
